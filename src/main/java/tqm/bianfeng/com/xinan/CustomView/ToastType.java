/*
 * Shows a short toast centred on screen. Its view is a dark, translucent row holding an icon and
 * white text; success picks a checked-box icon and failure picks a delete icon.
 */
package tqm.bianfeng.com.xinan.CustomView;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 带图标的Toast：成功或失败
 */
public class ToastType {

    public void showToastWithImg(Context context, boolean success, String text) {
        // makeText supplies the duration and a toast object, and its default view is replaced with
        // the custom row before show().
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(24, 16, 24, 16);
        layout.setBackgroundColor(0xCC000000);
        ImageView image = new ImageView(context);
        image.setImageResource(success ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_delete);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        layout.addView(image);
        layout.addView(textView);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
