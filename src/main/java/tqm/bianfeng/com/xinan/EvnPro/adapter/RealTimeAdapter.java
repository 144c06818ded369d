/*
 * Backs a list view with one row per RealTimeInfo, showing city, current and average PM10 and
 * PM2.5, AQI, primary pollutant and an air-level label. getView reuses rows through a ViewHolder
 * kept in the view's tag and first fills the common cells. It then chooses by air level: a
 * non-null level gets a transparent row and a shaded label, while a null level marks the row teal
 * with "--" placeholders. The list is held by reference and replaced through setDataList.
 */
package tqm.bianfeng.com.xinan.EvnPro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.AQIModel.RealTimeInfo;

public class RealTimeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read by reference in getCount, getItem and getView, so it must not be null.
     */
    private List<RealTimeInfo> dataList;

    public RealTimeAdapter(Context mContext, List<RealTimeInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * Only replaces the reference; callers call notifyDataSetChanged afterwards to refresh the
     * list view.
     */
    public void setDataList(List<RealTimeInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        RealTimeInfo data = dataList.get(position);

        // Inflation and view lookup happen only when no recycled row is offered; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.real_time_list_item, null);

            viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            viewHolder.tv_pm10 = (TextView) convertView.findViewById(R.id.tv_pm10);
            viewHolder.tv_pm25 = (TextView) convertView.findViewById(R.id.tv_pm25);
            viewHolder.tv_aqi = (TextView) convertView.findViewById(R.id.tv_aqi);
            viewHolder.tv_pollutant = (TextView) convertView.findViewById(R.id.tv_pollutant);
            viewHolder.tv_air_level = (TextView) convertView.findViewById(R.id.tv_air_level);
            viewHolder.ll_real_time_item = (LinearLayout) convertView.findViewById(R.id.ll_real_time_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_city.setText(data.getCITY());
        // Shown as current/average; for example, PM10 85 with an average of 70 gives "85/70".
        viewHolder.tv_pm10.setText(data.getPM10()+"/"+data.getAVGPM10());
        viewHolder.tv_pm25.setText(data.getPM25()+"/"+data.getAVGPM25());
        // Appending "" turns the AQI into text, so setText receives a string.
        viewHolder.tv_aqi.setText(data.getAQI()+"");
        viewHolder.tv_pollutant.setText(data.getPRIMARYPOLLUTANT());
        // A null air level selects the placeholder styling. Both branches set the row background,
        // so a recycled row does not keep the previous item's color.
        if(data.getAIRLEVEL()!=null){
            viewHolder.ll_real_time_item.setBackgroundColor(Color.TRANSPARENT);
            // Each of the six level strings gets a shortened label and its own drawable, the same
            // drawables the daily report's PM shading uses. A string outside these six matches no
            // case, leaving the label's text and background as they were.
            switch (data.getAIRLEVEL()){
                case "优":
                    viewHolder.tv_air_level.setText("优");
                    viewHolder.tv_air_level.setBackground(mContext.getResources().getDrawable(R.drawable.radio_green_bg_shap));
                    break;
                case "良":
                    viewHolder.tv_air_level.setText("良");
                    viewHolder.tv_air_level.setBackground(mContext.getResources().getDrawable(R.drawable.radio_liang_bg_shap));
                    break;
                case "轻度污染":
                    viewHolder.tv_air_level.setText("轻度");
                    viewHolder.tv_air_level.setBackground(mContext.getResources().getDrawable(R.drawable.radio_orange_bg_shap));
                    break;
                case "中度污染":
                    viewHolder.tv_air_level.setText("中度");
                    viewHolder.tv_air_level.setBackground(mContext.getResources().getDrawable(R.drawable.radio_zhong_bg_shap));
                    break;
                case "重度污染":
                    viewHolder.tv_air_level.setText("重度");
                    viewHolder.tv_air_level.setBackground(mContext.getResources().getDrawable(R.drawable.radio_bad_bg_shap));
                    break;
                case "严重污染":
                    viewHolder.tv_air_level.setText("严重");
                    viewHolder.tv_air_level.setBackground(mContext.getResources().getDrawable(R.drawable.radio_danger_bg_shap));
                    break;
            }
        }
        else{
            viewHolder.ll_real_time_item.setBackgroundColor(Color.parseColor("#27B4AE"));
            // These overwrite the AQI and pollutant texts set above, so they must stay after those
            // lines.
            viewHolder.tv_aqi.setText("--");
            viewHolder.tv_pollutant.setText("--");
            viewHolder.tv_air_level.setText("--");
            viewHolder.tv_air_level.setBackgroundColor(Color.parseColor("#27B4AE"));
        }

        return convertView;
    }


    private class ViewHolder {
        TextView tv_city;
        TextView tv_pm10;
        TextView tv_pm25;
        TextView tv_aqi;
        TextView tv_pollutant;
        TextView tv_air_level;
        LinearLayout ll_real_time_item;
    }

}
