/*
 * Legend adapter for the trend chart: each PointBean gives one cell with a colour swatch and the
 * point's name. setPointList only swaps the list, so callers must call notifyDataSetChanged for
 * the grid to redraw.
 */
package tqm.bianfeng.com.xinan.EvnPro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.PointBean;

/**
 * 趋势点位的图例：每个选中的点位一格，色块为它的折线颜色
 */
public class TrendGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<PointBean> pointList;

    public TrendGridViewAdapter(Context mContext, List<PointBean> pointList) {
        this.mContext = mContext;
        this.pointList = pointList;
    }

    public void setPointList(List<PointBean> pointList) {
        this.pointList = pointList;
    }

    @Override
    public int getCount() {
        // The list must be non-null before the grid asks for items, because getCount reads its
        // size directly.
        return pointList.size();
    }

    @Override
    public Object getItem(int position) {
        return pointList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, and both views are rewritten every time so no stale colour or
        // name remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trend_point, parent, false);
        }
        convertView.findViewById(R.id.view_color).setBackgroundColor(pointList.get(position).getColor());
        ((TextView) convertView.findViewById(R.id.tv_point_name)).setText(pointList.get(position).getPointName());
        return convertView;
    }
}
