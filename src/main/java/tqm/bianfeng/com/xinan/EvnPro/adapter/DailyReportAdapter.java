/*
 * Backs a list view with one row per DailyReportInfo, showing city, PM10, PM2.5, AQI and primary
 * pollutant. getView inflates daily_report_list_item only when no row is offered for reuse, and
 * caches the child views in a ViewHolder stored as the view's tag. Rows whose city is one of the
 * two summary labels get a teal row and "--" for AQI and pollutant. Other rows get a transparent
 * row, with their PM cells shaded by setPM from the parsed values. The list is held by reference
 * and replaced through setDataList.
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
import tqm.bianfeng.com.xinan.pojo.AQIModel.DailyReportInfo;

public class DailyReportAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; getCount, getItem and getView all read it, so it must not be
     * null.
     */
    private List<DailyReportInfo> dataList;

    public DailyReportAdapter(Context mContext, List<DailyReportInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * Only swaps the reference and does not notify the list view, so callers call
     * notifyDataSetChanged afterwards for the rows to redraw.
     */
    public void setDataList(List<DailyReportInfo> dataList) {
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        DailyReportInfo data = dataList.get(position);

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // children are looked up once; later reuse only reads the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.daily_report_list_item, null);

            viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            viewHolder.tv_pm10 = (TextView) convertView.findViewById(R.id.tv_pm10);
            viewHolder.tv_pm25 = (TextView) convertView.findViewById(R.id.tv_pm25);
            viewHolder.tv_aqi = (TextView) convertView.findViewById(R.id.tv_aqi);
            viewHolder.tv_pollutant = (TextView) convertView.findViewById(R.id.tv_pollutant);
            viewHolder.ll_daily_report_item = (LinearLayout) convertView.findViewById(R.id.ll_daily_report_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getCity() must not be null. Both branches set all five texts and the row and PM
        // backgrounds, because a recycled row may still carry an earlier item's values and colors.
        if (data.getCity().equals("市平均") || data.getCity().equals("县平均")) {
            viewHolder.tv_city.setText(data.getCity());
            viewHolder.tv_pm10.setText(data.getPm10());
            viewHolder.tv_pm25.setText(data.getPm25());
            viewHolder.tv_aqi.setText("--");
            viewHolder.tv_pollutant.setText("--");

            // The PM cells get the same teal as the row, so a recycled ordinary row loses its
            // level shading.
            viewHolder.ll_daily_report_item.setBackgroundColor(Color.parseColor("#27B4AE"));
            viewHolder.tv_pm10.setBackgroundColor(Color.parseColor("#27B4AE"));
            viewHolder.tv_pm25.setBackgroundColor(Color.parseColor("#27B4AE"));
            viewHolder.tv_aqi.setText("--");
            viewHolder.tv_pollutant.setText("--");

        } else {
            viewHolder.ll_daily_report_item.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.tv_city.setText(data.getCity());
            viewHolder.tv_pm10.setText(data.getPm10());
            // getPm10() and getPm25() must hold plain decimal integers here, because
            // Integer.parseInt throws NumberFormatException on anything else, such as "--".
            setPM(Integer.parseInt(data.getPm10()), viewHolder.tv_pm10);
            viewHolder.tv_pm25.setText(data.getPm25());
            setPM(Integer.parseInt(data.getPm25()), viewHolder.tv_pm25);
            viewHolder.tv_aqi.setText(data.getAqi());
            viewHolder.tv_pollutant.setText(data.getPrimary());
        }

        return convertView;
    }


    private class ViewHolder {
        TextView tv_city;
        TextView tv_pm10;
        TextView tv_pm25;
        TextView tv_aqi;
        TextView tv_pollutant;
        LinearLayout ll_daily_report_item;
    }

    /**
     * Picks a background drawable for a PM cell from six bands: up to 50, 51 to 100, 101 to 150,
     * 151 to 200, 201 to 300, and above 300. Every int falls in exactly one band, so the cell's
     * background is always replaced. For example, 75 fails val <= 50 and lands in the second band,
     * and negative values fall in the first.
     */
    private void setPM(int val, TextView tvAqiDes) {
        if (val <= 50) {
            tvAqiDes.setBackground(mContext.getResources().getDrawable(R.drawable.radio_green_bg_shap));
        } else if (val > 50 && val <= 100) {
            tvAqiDes.setBackground(mContext.getResources().getDrawable(R.drawable.radio_liang_bg_shap));
        } else if (val > 100 && val <= 150) {
            tvAqiDes.setBackground(mContext.getResources().getDrawable(R.drawable.radio_orange_bg_shap));
        } else if (val > 150 && val <= 200) {
            tvAqiDes.setBackground(mContext.getResources().getDrawable(R.drawable.radio_zhong_bg_shap));
        } else if (val > 200 && val <= 300) {
            tvAqiDes.setBackground(mContext.getResources().getDrawable(R.drawable.radio_bad_bg_shap));
        } else if (val > 300) {
            tvAqiDes.setBackground(mContext.getResources().getDrawable(R.drawable.radio_danger_bg_shap));
        }
    }

}
