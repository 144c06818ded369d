/*
 * Shows a centred, full-width dialog that lists each PointBean from the given list as a checkbox,
 * built on the first showDialog call and reused after that. Ticking a box writes the new state
 * straight into that PointBean in the caller's list, so the list itself carries the result. Both
 * buttons only close the dialog, and neither undoes ticks made while it was open.
 */
package tqm.bianfeng.com.xinan.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import java.util.List;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.pojo.PointBean;

public class CheckBoxDialog {

    private Context mContext;
    private Activity mActivity;
    private Dialog dialog;
    /**
     * This is the same list object the caller passed in, not a copy; the adapter reads names and
     * states from it and writes ticks back into it.
     */
    private List<PointBean> pointList;

    public CheckBoxDialog(Context mContext, Activity mActivity, List<PointBean> pointList){
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.pointList = pointList;
    }

    public void showDialog(){
        // Views, adapter and listeners are built only once; later calls reuse them and just show
        // the same dialog again.
        if(dialog==null){
            dialog = new Dialog(mContext, R.style.DialogStyleBottom);
            View contentView = mActivity.getLayoutInflater().inflate(R.layout.dialog_check_box, null);
            // 将自定义的布局文件设置给dialog
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
            ListView listView = (ListView) dialog.findViewById(R.id.pointListView);
            MyAdapter adapter = new MyAdapter();
            listView.setAdapter(adapter);
            // This runs after setAdapter so that the helper receives the adapter that already
            // holds the rows.
            DisplayUtil.setListViewHeightBasedOnChildren(listView,adapter);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 点击取消按钮就关掉弹出框
                    dialog.cancel();
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                // 点击确定按钮也关掉弹出框，勾选状态已在列表中实时保存
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            // With both flags off, the back key and touches outside the dialog do not close it;
            // only the two buttons do.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        // These window settings are applied again on every call, not only when the dialog is first
        // built.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.dialog_bottom_inout);
        // lp is the window's own attributes object; it is edited in place and then handed back to
        // the dialog.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();

    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pointList.size();
        }

        @Override
        public Object getItem(int position) {
            return pointList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so the third row has id 2.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if(convertView==null){
                viewHolder = new ViewHolder();
                // A new row is inflated only when there is no recycled view, and the holder caches
                // its CheckBox so findViewById runs once per row view.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_box_item,null);
                viewHolder.ck_control = (CheckBox) convertView.findViewById(R.id.ck_control);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.ck_control.setText(pointList.get(position).getPointName());
            // The previous binding's listener is removed first, so setting the state below does
            // not write to the position this row showed before.
            viewHolder.ck_control.setOnCheckedChangeListener(null);
            viewHolder.ck_control.setChecked(pointList.get(position).isChecked());
            // Because position is final, this listener writes to the bean the row shows now. For
            // example, a recycled row now showing position 5 updates pointList.get(5).
            viewHolder.ck_control.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    pointList.get(position).setChecked(isChecked);
                }
            });
            return convertView;
        }

        private class ViewHolder{
            CheckBox ck_control;
        }
    }

}
