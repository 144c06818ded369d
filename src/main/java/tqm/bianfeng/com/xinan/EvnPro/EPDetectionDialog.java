/*
 * Shows a dialog with one air-quality station's name, AQI, primary pollutant and monitoring time,
 * or a maintenance message in all four fields when the station is null or has an empty id. The
 * dialog and its text are built only on the first showDialog call, and later calls reuse them.
 * Every call reapplies centre gravity, the animation and a full-width layout before showing.
 */
package tqm.bianfeng.com.xinan.EvnPro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.AirStation;

public class EPDetectionDialog {
    private Context mContext;
    private Activity mActivity;
    private Dialog dialog;
    /**
     * Read only when the dialog is first built, so changing it afterwards does not update the
     * shown text.
     */
    private AirStation airStation;


    public EPDetectionDialog(Context context, Activity activity, AirStation as) {
        this.mContext = context;
        this.mActivity = activity;
        this.airStation = as;
    }


    public void showDialog(){
        if(dialog==null){
            dialog = new Dialog(mContext, R.style.DialogStyleBottom);
            View contentView = mActivity.getLayoutInflater().inflate(R.layout.ep_detection_dialog, null);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tv_airStation=contentView.findViewById(R.id.tv_airStation);
            TextView tv_aqi=contentView.findViewById(R.id.tv_aqi);
            TextView tv_primary=contentView.findViewById(R.id.tv_primary);
            TextView tv_updateTime=contentView.findViewById(R.id.tv_updateTime);

            // The null check comes first, so getSTATION_ID() is called only when a station exists.
            if(airStation != null && !airStation.getSTATION_ID().equals("")){
                tv_airStation.setText(airStation.getSTATION_NAME());
                tv_aqi.setText(airStation.getAQI()+"");
                // A primary pollutant of "--" is shown as the no-pollution label instead.
                tv_primary.setText(airStation.getPRIMARYPOLLUTANT().equals("--") ? "无污染" : airStation.getPRIMARYPOLLUTANT());
                tv_updateTime.setText(airStation.getMONITOR_TIME());
            }else{
                tv_airStation.setText("该监测站正在维护中");
                tv_aqi.setText("该监测站正在维护中");
                tv_primary.setText("该监测站正在维护中");
                tv_updateTime.setText("该监测站正在维护中");
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }


        dialog.getWindow().setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
        dialog.getWindow().setWindowAnimations(R.style.dialog_bottom_inout);  //添加动画效果

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度为屏幕的宽
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度自适应内容

        // Pushes the edited attributes back to the window so the full width and fitted height take
        // effect.
        dialog.onWindowAttributesChanged(p);
        dialog.show();
    }
}
