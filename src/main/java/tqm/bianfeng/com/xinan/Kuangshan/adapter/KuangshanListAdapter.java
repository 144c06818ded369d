/*
 * Backs a ListView with DiggingList rows and picks one of two item layouts per row from the row's
 * type value. getView first asks getItemViewType for the row's type. With no recycled view, it
 * inflates that type's layout and stores a holder under a type-specific tag key. With a recycled
 * view, it reads the holder back with the same key. Either way it then copies name, numerical and
 * threshold text into the holder's views. The list given to the constructor is kept by reference,
 * so later changes to it appear after notifyDataSetChanged.
 */
package tqm.bianfeng.com.xinan.Kuangshan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.DiggingList;

//矿山回显列表
public class KuangshanListAdapter extends BaseAdapter {

    private Context                    mContext;
    private List<DiggingList>          datas;

    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;

    @Override
    public int getItemViewType(int position){
        // Type 1 maps to TYPE_TWO and type 0 to TYPE_ONE. Any other value falls through to
        // BaseAdapter's default of 0, so it is also drawn with the first layout.
        return datas.get(position).getType() == 1 ? TYPE_TWO : datas.get(position).getType() == 0 ?
                TYPE_ONE : super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount(){
        // Must equal the number of distinct values getItemViewType can return. ListView keeps one
        // recycle pool per type, so a convertView only comes back for a row of the same type.
        return 2;
    }


    public KuangshanListAdapter(Context context,List<DiggingList> lists){
        this.mContext=context;
        this.datas=lists;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not stable when rows
        // are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is read once so that the inflate branch, the recycle branch and the bind step
        // below all use the same holder class.
        int type = getItemViewType(position);
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        if (convertView == null) {
            switch (type) {
                case TYPE_ONE:
                    viewHolder1 = new ViewHolder1();
                    // Inflating with a null parent means the layout_* attributes on the item
                    // layout's root are not applied.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.digging_home_list_item1, null);
                    viewHolder1.name = (TextView) convertView.findViewById(R.id.name);
                    viewHolder1.numerical = (TextView) convertView.findViewById(R.id.numerical);
                    viewHolder1.threshold = (TextView) convertView.findViewById(R.id.threshold);
                    // Keyed tags need an id resource as key, and the recycle branch must read with
                    // the same key: TYPE_ONE for holder 1, TYPE_TWO for holder 2.
                    convertView.setTag(R.id.TYPE_ONE, viewHolder1);
                    break;
                case TYPE_TWO:
                    viewHolder2 = new ViewHolder2();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.digging_home_list_item2, null);
                    viewHolder2.name = (TextView) convertView.findViewById(R.id.name);
                    viewHolder2.numerical = (TextView) convertView.findViewById(R.id.numerical);
                    viewHolder2.threshold = (TextView) convertView.findViewById(R.id.threshold);
                    convertView.setTag(R.id.TYPE_TWO, viewHolder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_ONE:
                    // This relies on ListView handing back a view inflated for the same type. A
                    // view of the other type has no tag under this key and would leave the holder
                    // null for the bind below.
                    viewHolder1 = (ViewHolder1) convertView.getTag(R.id.TYPE_ONE);
                    break;
                case TYPE_TWO:
                    viewHolder2 = (ViewHolder2) convertView.getTag(R.id.TYPE_TWO);
                    break;

            }
        }
        switch (type) {
            case TYPE_ONE:
                // Both branches bind the same three fields. Only the inflated layout differs
                // between the types.
                viewHolder1.name.setText(datas.get(position).getName());
                viewHolder1.numerical.setText(datas.get(position).getNumerical());
                viewHolder1.threshold.setText(datas.get(position).getThreshold());
                break;

            case TYPE_TWO:
                viewHolder2.name.setText(datas.get(position).getName());
                viewHolder2.numerical.setText(datas.get(position).getNumerical());
                viewHolder2.threshold.setText(datas.get(position).getThreshold());
                break;
        }
        return convertView;
    }


    /**
     * The two holders have identical fields but are kept as separate classes, so each cast matches
     * the layout it was built from.
     */
    private class ViewHolder1 {
        TextView name;
        TextView numerical;
        TextView threshold;
    }

    private class ViewHolder2 {
        TextView name;
        TextView numerical;
        TextView threshold;
    }

}
