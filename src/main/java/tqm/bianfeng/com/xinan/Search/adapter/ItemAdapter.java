/*
 * Shows the name of each DetailItem as a RecyclerView row and reports taps as a position to an
 * optional listener. The listener is set after construction. The list passed in is held, not
 * copied, so changes to it show only after the caller notifies the adapter.
 */
package tqm.bianfeng.com.xinan.Search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.DetailItem;

/**
 * 分类详情的链接网格
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<DetailItem> datas;
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private MyItemClickListener listener;

    public interface MyItemClickListener {
        void OnClickListener(int position);
    }

    public ItemAdapter(Context context, ArrayList<DetailItem> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.search_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(datas.get(position).getName());
        // A fresh click listener is set on every bind, replacing the one left from the row's
        // previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so a row that moved since binding
                    // reports its current index; it can be NO_POSITION (-1) during layout changes.
                    listener.OnClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // datas must be non-null; an empty list shows no rows.
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_item_name);
        }
    }
}
