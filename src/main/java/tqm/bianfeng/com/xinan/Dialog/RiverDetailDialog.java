/*
 * Shows a centred, full-width dialog with one Water record's section name, measure time, quality
 * level and four readings, plus a single Cancel button that closes it. The dialog and its text are
 * built on the first showDialog call, and later calls reuse them.
 */
package tqm.bianfeng.com.xinan.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.Water;

public class RiverDetailDialog {

    private Context mContext;
    private Activity mActivity;
    private Water water;
    private Dialog dialog;

    public RiverDetailDialog(Context context,Activity activity,Water water){
        this.mContext = context;
        this.mActivity = activity;
        this.water = water;
    }

    public void showDialog(){
        // Text is filled only inside this block, so if the Water object changes after the first
        // call, later calls still show the first values.
        if(dialog==null){
            dialog = new Dialog(mContext, R.style.DialogStyleBottom);
            View contentView = mActivity.getLayoutInflater().inflate(R.layout.dialog_river_detail, null);
            // 将自定义的布局文件设置给dialog
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tv_RiverName = (TextView) dialog.findViewById(R.id.tv_river_name);
            TextView tv_UpdateTime = (TextView) dialog.findViewById(R.id.tv_updateTime);
            TextView tv_WaterLevel = (TextView) dialog.findViewById(R.id.tv_water_level);
            TextView tv_anDan = (TextView) dialog.findViewById(R.id.tv_water_anDan);
            TextView tv_ph = (TextView) dialog.findViewById(R.id.tv_water_ph);
            TextView tv_lin = (TextView) dialog.findViewById(R.id.tv_water_lin);
            TextView tv_cod = (TextView) dialog.findViewById(R.id.tv_water_cod);

            tv_RiverName.setText(water.getWATERSECTIONNAME());
            tv_UpdateTime.setText(water.getMEASURETIME());
            // Concatenating with an empty string turns each value into its text form; if a getter
            // returns a null reference, the label shows the word null.
            tv_WaterLevel.setText(""+water.getWATERQUALITYLEVEL());
            tv_anDan.setText(""+water.getNH3N());
            tv_ph.setText(""+water.getPH());
            tv_lin.setText(""+water.getP());
            tv_cod.setText(""+ water.getCOD());


            Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 点击取消按钮就关掉弹出框
                    dialog.cancel();
                }
            });
            // The back key and touches outside the dialog do not close it, so the Cancel button is
            // the only way to dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        // These run on every call: the window is centred, full width and as tall as its content,
        // with the dialog_bottom_inout animation.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.dialog_bottom_inout);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();

    }

}
