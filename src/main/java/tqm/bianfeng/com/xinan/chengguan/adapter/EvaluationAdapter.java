/*
 * Shows a list of Evaluation records in a ListView, with rows alternating between two layouts by
 * position. getItemViewType picks the layout from position parity, and getView uses that type both
 * to build or reuse a row and to fill it. Each inflated row keeps its looked-up TextViews in a
 * holder object, stored as a tag on the row under a key for its type. Recycled rows are bound
 * again without new view lookups.
 */
package tqm.bianfeng.com.xinan.chengguan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.CGModel.Evaluation;

/**
 * 综合评估适配器
 */
public class EvaluationAdapter extends BaseAdapter {

    private Context mContext;
    private List<Evaluation> dataList;
    /**
     * These are the values getItemViewType returns. They must stay between 0 and
     * getViewTypeCount() minus 1, as BaseAdapter requires.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;

    /**
     * Keeps the given list itself, so changes made to it later show up in getCount and getView the
     * next time rows are drawn.
     */
    public EvaluationAdapter(Context mContext, List<Evaluation> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get TYPE_ONE and odd ones TYPE_TWO. For example, position 0 uses the
        // first layout, and position 3 gives 3 % 2 = 1, so it uses the second.
        return position % 2 == 0 ? TYPE_ONE : TYPE_TWO;
    }

    @Override
    public int getViewTypeCount() {
        // Tells the list there are two row types. It then hands getView a recycled view of the
        // same type, so the tag lookup below finds a holder of the expected class.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;

        // A fresh row is inflated from its type's layout, and its five TextViews are looked up
        // once. The holder is stored under the tag key for that type.
        if (convertView == null) {

            switch (type) {
                case TYPE_ONE:
                    viewHolder1 = new ViewHolder1();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.evaluation_list_view_item1, null);
                    viewHolder1.unitName = (TextView) convertView.findViewById(R.id.unitName);
                    viewHolder1.instNum = (TextView) convertView.findViewById(R.id.instNum);
                    viewHolder1.disposeNum = (TextView) convertView.findViewById(R.id.disposeNum);
                    viewHolder1.toDisposeNum = (TextView) convertView.findViewById(R.id.toDisposeNum);
                    viewHolder1.archiveNum = (TextView) convertView.findViewById(R.id.archiveNum);
                    convertView.setTag(R.id.TYPE_ONE, viewHolder1);
                    break;
                case TYPE_TWO:
                    viewHolder2 = new ViewHolder2();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.evaluation_list_view_item2, null);
                    viewHolder2.unitName = (TextView) convertView.findViewById(R.id.unitName);
                    viewHolder2.instNum = (TextView) convertView.findViewById(R.id.instNum);
                    viewHolder2.disposeNum = (TextView) convertView.findViewById(R.id.disposeNum);
                    viewHolder2.toDisposeNum = (TextView) convertView.findViewById(R.id.toDisposeNum);
                    viewHolder2.archiveNum = (TextView) convertView.findViewById(R.id.archiveNum);
                    convertView.setTag(R.id.TYPE_TWO, viewHolder2);
                    break;
            }

        } else {

            // A recycled row has already been through the branch above, so its holder is read back
            // with the same key it was stored under.
            switch (type) {
                case TYPE_ONE:
                    viewHolder1 = (ViewHolder1) convertView.getTag(R.id.TYPE_ONE);
                    break;
                case TYPE_TWO:
                    viewHolder2 = (ViewHolder2) convertView.getTag(R.id.TYPE_TWO);
                    break;
            }

        }

        // Both branches bind the same five Evaluation values to the holder's views. They differ
        // only in which layout those views belong to.
        switch (type) {
            case TYPE_ONE:
                viewHolder1.unitName.setText(dataList.get(position).getUnitName());
                viewHolder1.instNum.setText(dataList.get(position).getInstNum());
                viewHolder1.disposeNum.setText(dataList.get(position).getDisposeNum());
                viewHolder1.toDisposeNum.setText(dataList.get(position).getToDisposeNum());
                viewHolder1.archiveNum.setText(dataList.get(position).getArchiveNum());
                break;
            case TYPE_TWO:
                viewHolder2.unitName.setText(dataList.get(position).getUnitName());
                viewHolder2.instNum.setText(dataList.get(position).getInstNum());
                viewHolder2.disposeNum.setText(dataList.get(position).getDisposeNum());
                viewHolder2.toDisposeNum.setText(dataList.get(position).getToDisposeNum());
                viewHolder2.archiveNum.setText(dataList.get(position).getArchiveNum());
                break;
        }
        return convertView;
    }

    /**
     * Caches a row's TextViews so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder1 {
        TextView unitName;
        TextView instNum;
        TextView disposeNum;
        TextView toDisposeNum;
        TextView archiveNum;
    }

    private class ViewHolder2 {
        TextView unitName;
        TextView instNum;
        TextView disposeNum;
        TextView toDisposeNum;
        TextView archiveNum;
    }
}
