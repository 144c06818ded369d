/*
 * Shows one scan result: onCreate inflates the layout, binds views with ButterKnife, sets the
 * toolbar through BaseActivity's setToolbar, then fills the image and text views from the starting
 * Intent, and onClick just finishes the screen.
 */
package tqm.bianfeng.com.xinan.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;

/**
 * 扫描结果：CaptureActivity 传来的 "result"（二维码文本）和 "bitmap"（该帧的缩略图）。
 */
public class ResultActivity extends BaseActivity {

    ImageView mResultImage;
    TextView mResultText;
    Button commit;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        setToolbar(toolbar, "扫描结果", true, R.color.colorPrimary);

        // With no bitmap extra the cast value is null and the image view is left empty.
        mResultImage.setImageBitmap((Bitmap) getIntent().getParcelableExtra("bitmap"));
        mResultText.setText(getIntent().getStringExtra("result"));
    }

    void onClick() {
        finish();
    }
}
