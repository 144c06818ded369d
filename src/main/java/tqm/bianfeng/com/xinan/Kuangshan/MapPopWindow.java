/*
 * Builds a centred popup for a named site that offers four screens: camera list, alarm messages,
 * data monitoring and company introduction. showDialog inflates the layout and shows it over
 * parentView. It then sets the title text and wires each button to start its activity with the
 * same "title" extra and dismiss the popup. The receiving activities choose their region from that
 * extra, so the title passed to the constructor decides what data they load.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import tqm.bianfeng.com.xinan.R;

public class MapPopWindow {

    /**
     * Created lazily on the first showDialog call and never reset to null afterwards.
     */
    private PopupWindow popupWindow;
    private Activity mActivity;
    private Context mContext;
    private String title;
    private View parentView;

    /**
     * Leaves every field null, so showDialog on an instance built this way fails when it reaches
     * mActivity; the four-argument constructor is needed before showDialog.
     */
    public MapPopWindow() {
    }

    public MapPopWindow(Context context, Activity activity, String title,View parentView) {
        mActivity = activity;
        mContext = context;
        this.title = title;
        this.parentView = parentView;
    }

    public void showDialog(){
        // Only the first call builds and shows the window. The field stays set after dismiss, so
        // later calls on the same instance do nothing.
        if(null == popupWindow){
            popupWindow = new PopupWindow();
            View contentView = mActivity.getLayoutInflater().inflate(
                    R.layout.activity_map_dialog, null);

            popupWindow.setContentView(contentView);
            popupWindow.setAnimationStyle(R.anim.anim_pop);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // With focus off, key events such as Back go to the activity rather than the popup.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xffd1c2e9));
            // parentView only supplies the window token; Gravity.CENTER with zero offsets centres
            // the popup in that window.
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);


            TextView tv_title = (TextView) contentView.findViewById(R.id.title);

            ImageView cancel = (ImageView) contentView.findViewById(R.id.cancel);

            tv_title.setText(title);


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All four buttons follow this pattern: put title under the key "title", start
                    // the activity, then dismiss, so the popup is gone when the user returns.
                    Intent intent = new Intent(mActivity,CameraListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title",title);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);

                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.location).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,HumanLocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title",title);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.data).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mActivity,DataMonitoringActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title",title);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.introduction).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mActivity,IntroduceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title",title);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                    popupWindow.dismiss();
                }
            });
        }

    }
}
