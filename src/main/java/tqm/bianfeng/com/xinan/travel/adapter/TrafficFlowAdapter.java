/*
 * Feeds a ListView with parking rows, each built from item_traffic_flow. Row 0 is drawn as a
 * header with fixed captions, and each later position i shows the ParkInfo at index i. The count
 * equals the list size, so element 0 fills the header slot and is never shown as data.
 */
package tqm.bianfeng.com.xinan.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.LYModel.ParkInfo;

/**
 * 停车场列表：第一行为表头，其后每行一个停车场
 */
public class TrafficFlowAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ParkInfo> dataList;

    public TrafficFlowAdapter(Context context, List<ParkInfo> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ParkInfo getItem(int position) {
        // Throws for a position outside the list, as List.get does.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so no row is reused and the
        // four TextViews are looked up again each time.
        View view = inflater.inflate(R.layout.item_traffic_flow, parent, false);
        TextView tv_park_name = (TextView) view.findViewById(R.id.tv_park_name);
        TextView tv_scenic_name = (TextView) view.findViewById(R.id.tv_scenic_name);
        TextView tv_space_total = (TextView) view.findViewById(R.id.tv_space_total);
        TextView tv_space_empty = (TextView) view.findViewById(R.id.tv_space_empty);
        // The header is chosen by position alone, so an empty list shows no header either.
        if (position == 0) {
            tv_park_name.setText("停车场");
            tv_scenic_name.setText("景区");
            tv_space_total.setText("总车位");
            tv_space_empty.setText("空车位");
        } else {
            ParkInfo model = getItem(position);
            tv_park_name.setText(model.getPark_name());
            tv_scenic_name.setText(model.getScenic_name());
            // Concatenated with "" because setText(int) would read the number as a string resource
            // id.
            tv_space_total.setText(model.getSpace_total() + "");
            tv_space_empty.setText(model.getSpace_empty() + "");
        }
        return view;
    }
}
