/*
 * Backs a list view with one row per ForecastInfo, showing the city and ten colored cells: a
 * minimum and a maximum air level for each of five forecast entries. getView reuses rows through a
 * ViewHolder kept in the view's tag. setBackground turns each level string into a background
 * color. The list is held by reference and replaced through setDataList.
 */
package tqm.bianfeng.com.xinan.EvnPro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.AQIModel.ForecastInfo;
import tqm.bianfeng.com.xinan.pojo.AQIModel.ForecastInfoDetail;

public class ForecastAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read by reference in getCount, getItem and getView, so it must not be null.
     */
    private List<ForecastInfo> dataList;


    public ForecastAdapter(Context mContext, List<ForecastInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

    }

    /**
     * Only replaces the reference; callers call notifyDataSetChanged afterwards to refresh the
     * list view.
     */
    public void setDataList(List<ForecastInfo> dataList) {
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
        ForecastInfo data = dataList.get(position);
        // Each ForecastInfo's detail list must hold at least five entries, since getView reads
        // indexes 0 to 4 and get throws IndexOutOfBoundsException on a shorter list.
        List<ForecastInfoDetail> list = data.getList();

        // The eleven text views are inflated and looked up only when no recycled row is offered;
        // the holder in the tag serves every later reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.forecast_list_item, null);
            viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            viewHolder.tv_min1 = (TextView) convertView.findViewById(R.id.tv_min1);
            viewHolder.tv_max1 = (TextView) convertView.findViewById(R.id.tv_max1);
            viewHolder.tv_min2 = (TextView) convertView.findViewById(R.id.tv_min2);
            viewHolder.tv_max2 = (TextView) convertView.findViewById(R.id.tv_max2);
            viewHolder.tv_min3 = (TextView) convertView.findViewById(R.id.tv_min3);
            viewHolder.tv_max3 = (TextView) convertView.findViewById(R.id.tv_max3);
            viewHolder.tv_min4 = (TextView) convertView.findViewById(R.id.tv_min4);
            viewHolder.tv_max4 = (TextView) convertView.findViewById(R.id.tv_max4);
            viewHolder.tv_min5 = (TextView) convertView.findViewById(R.id.tv_min5);
            viewHolder.tv_max5 = (TextView) convertView.findViewById(R.id.tv_max5);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_city.setText(data.getCity());
        // Entry i of the detail list colors cells min(i+1) and max(i+1). Only backgrounds are set
        // on these ten cells here, never their text.
        setBackground(list.get(0).getMINAIRLEVEL(), viewHolder.tv_min1);
        setBackground(list.get(0).getMAXAIRLEVEL(), viewHolder.tv_max1);
        setBackground(list.get(1).getMINAIRLEVEL(), viewHolder.tv_min2);
        setBackground(list.get(1).getMAXAIRLEVEL(), viewHolder.tv_max2);
        setBackground(list.get(2).getMINAIRLEVEL(), viewHolder.tv_min3);
        setBackground(list.get(2).getMAXAIRLEVEL(), viewHolder.tv_max3);
        setBackground(list.get(3).getMINAIRLEVEL(), viewHolder.tv_min4);
        setBackground(list.get(3).getMAXAIRLEVEL(), viewHolder.tv_max4);
        setBackground(list.get(4).getMINAIRLEVEL(), viewHolder.tv_min5);
        setBackground(list.get(4).getMAXAIRLEVEL(), viewHolder.tv_max5);

        return convertView;
    }


    private class ViewHolder {
        TextView tv_city;
        TextView tv_min1;
        TextView tv_max1;
        TextView tv_min2;
        TextView tv_max2;
        TextView tv_min3;
        TextView tv_max3;
        TextView tv_min4;
        TextView tv_max4;
        TextView tv_min5;
        TextView tv_max5;
    }

    /**
     * Maps the level strings "1" to "6" to six fixed colors. A value outside that range matches no
     * case and leaves the background as it was. Because Java switches on strings through equals, a
     * null level throws NullPointerException.
     */
    private void setBackground(String level, TextView textView) {
        switch (level) {
            case "1":
                textView.setBackgroundColor(Color.parseColor("#02e300"));
                break;
            case "2":
                textView.setBackgroundColor(Color.parseColor("#fff000"));
                break;
            case "3":
                textView.setBackgroundColor(Color.parseColor("#ff7e00"));
                break;
            case "4":
                textView.setBackgroundColor(Color.parseColor("#fe0000"));
                break;
            case "5":
                textView.setBackgroundColor(Color.parseColor("#98004b"));
                break;
            case "6":
                textView.setBackgroundColor(Color.parseColor("#7d0000"));
                break;
        }
    }


}
