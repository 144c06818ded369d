/*
 * Backs a list view with one row per TotalInfo, pairing each current entry with the entry at the
 * same position in a second list. Each row shows the city, PM10 and PM2.5 as current/last, plus a
 * count. getView reuses rows through a ViewHolder kept in the view's tag and marks summary rows
 * teal. Both lists are held by reference and replaced independently through their setters.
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
import tqm.bianfeng.com.xinan.pojo.AQIModel.TotalInfo;

public class TotalAdapter extends BaseAdapter {

    private Context mContext;
    private List<TotalInfo> dataList;
    /**
     * Matched to dataList by index, not by city, so it must be at least as long as dataList and in
     * the same order.
     */
    private List<TotalInfo> lastDataList;


    public TotalAdapter(Context mContext, List<TotalInfo> dataList, List<TotalInfo> lastDataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.lastDataList = lastDataList;
    }

    /**
     * Replaces only the current list; if its length or order changes, the last list must be
     * updated too before callers call notifyDataSetChanged.
     */
    public void setDataList(List<TotalInfo> dataList) {
        this.dataList = dataList;
    }

    public void setLastDataList(List<TotalInfo> lastDataList) {
        this.lastDataList = lastDataList;
    }

    @Override
    public int getCount() {
        // The count comes from dataList alone; lastDataList is only indexed by position.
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
        TotalInfo data = dataList.get(position);
        // Throws IndexOutOfBoundsException if lastDataList holds fewer than position + 1 entries.
        TotalInfo lastData = lastDataList.get(position);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.total_list_item, null);

            viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            viewHolder.tv_pm10 = (TextView) convertView.findViewById(R.id.tv_pm10);
            viewHolder.tv_pm25 = (TextView) convertView.findViewById(R.id.tv_pm25);
            viewHolder.tv_days = (TextView) convertView.findViewById(R.id.tv_days);
            viewHolder.ll_total_item = (LinearLayout) convertView.findViewById(R.id.ll_total_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getCity() must not be null. Summary rows get the teal background, other rows none, so a
        // recycled summary row does not keep it.
        if(data.getCity().equals("市平均")||data.getCity().equals("县平均")){
            viewHolder.ll_total_item.setBackgroundColor(Color.parseColor("#27B4AE"));
        } else {
            viewHolder.ll_total_item.setBackgroundColor(Color.TRANSPARENT);
        }
        viewHolder.tv_city.setText(data.getCity());
        // For example, a current pm10 of "60" and a last value of "48" show as "60/48".
        viewHolder.tv_pm10.setText(data.getPm10()+"/"+lastData.getPm10());
        viewHolder.tv_pm25.setText(data.getPm25()+"/"+lastData.getPm25());
        viewHolder.tv_days.setText(data.getCnt());

        return convertView;
    }


    private class ViewHolder {
        TextView tv_city;
        TextView tv_pm10;
        TextView tv_pm25;
        TextView tv_days;
        LinearLayout ll_total_item;
    }


}
