/*
 * Builds the legend under the visitor pie: one row per VistorProvince with a color block, the
 * province name, its share label and its head count. Row i uses color[i], whose entries match the
 * activity's array in order, so block i matches slice i as long as both get the list in the same
 * order. The list is held rather than copied, and there is no update method, so a new list needs a
 * new adapter.
 */
package tqm.bianfeng.com.xinan.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.VistorProvince;

/**
 * 饼图图例：每个省份一行，色块与饼图扇区同色
 */
public class TravelSDPieListAdapter extends RecyclerView.Adapter<TravelSDPieListAdapter.ViewHolder> {
    // 与饼图扇区的颜色顺序相同
    int[] color = {R.color.travelcoler8, R.color.travelcoler2, R.color.travelcoler5,
            R.color.travelcoler4, R.color.hot_bg, R.color.travelcoler1, R.color.travelcoler3,
            R.color.travelcoler7, R.color.travelcoler6, R.color.orange_light, R.color.travelcoler4,};

    private Context context;
    private List<VistorProvince> datas;

    public TravelSDPieListAdapter(Context context, List<VistorProvince> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself, while passing parent still
        // applies its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_travel_sd_pie_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VistorProvince model = datas.get(position);
        // setBackgroundResource takes the color resource id directly; the list must not go past
        // the array's 11 entries.
        holder.colorView.setBackgroundResource(color[position]);
        holder.tvProvience.setText(model.getProvience());
        holder.tvLabel.setText(model.getLabel());
        // For example, 1523 is shown as "1523人".
        holder.tvNumber.setText(model.getNumber() + "人");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View colorView;
        TextView tvProvience;
        TextView tvLabel;
        TextView tvNumber;

        /**
         * The four views are found once per holder, so binding only sets text and color.
         */
        ViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_view);
            tvProvience = (TextView) itemView.findViewById(R.id.tv_provience);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
