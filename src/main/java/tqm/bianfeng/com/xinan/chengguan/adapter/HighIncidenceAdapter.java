/*
 * Adapter for the month's high-incidence problem list. Each row shows a rank, the subtype name,
 * its case count and its share. A tap opens HightEventListActivity for that subtype, passing the
 * count so that activity can work out its page total.
 */
package tqm.bianfeng.com.xinan.chengguan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.CustomView.CircleView;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.chengguan.HightEventListActivity;
import tqm.bianfeng.com.xinan.pojo.MouthProplemPercent;

/**
 * 本月高发问题列表：排名、问题小类、件数、占比；点击进入该小类的事件列表
 */
public class HighIncidenceAdapter extends RecyclerView.Adapter<HighIncidenceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the list passed in by reference, so later changes by the caller appear after a notify
     * call.
     */
    private List<MouthProplemPercent> datas;

    public HighIncidenceAdapter(Context mContext, List<MouthProplemPercent> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.high_incidence_event_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MouthProplemPercent item = datas.get(position);
        holder.rank.setText("" + (position + 1));
        // Positions 0, 1 and 2, shown as ranks 1 to 3, get the hot_bg colour, and every later rank
        // gets gray.
        holder.rank.setBackgroundColor(mContext.getResources().getColor(position < 3 ? R.color.hot_bg : R.color.gray));
        holder.name.setText(item.getSubTypeName());
        holder.num.setText(item.getNum() + "件");
        holder.percent.setText(item.getPercent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num is passed as the event count: 23 events give HightEventListActivity 3 pages
                // of ten.
                HightEventListActivity.intentTo(mContext, item.getSubTypeID(), item.getSubTypeName(), item.getNum());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleView rank;
        TextView name;
        TextView num;
        TextView percent;

        ViewHolder(View itemView) {
            super(itemView);
            rank = (CircleView) itemView.findViewById(R.id.rank_txt);
            name = (TextView) itemView.findViewById(R.id.type_name_txt);
            num = (TextView) itemView.findViewById(R.id.type_num_txt);
            percent = (TextView) itemView.findViewById(R.id.type_percent_txt);
        }
    }
}
