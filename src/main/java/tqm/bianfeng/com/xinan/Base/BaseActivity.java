/*
 * Base for the app's activities. Each activity gets its own CompositeSubscription, which is
 * unsubscribed in onDestroy. setToolbar installs a titled toolbar, optionally with back
 * navigation, and tints the status bar. loadImgToView uses Picasso to load a network image into an
 * ImageView.
 */
package tqm.bianfeng.com.xinan.Base;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import rx.subscriptions.CompositeSubscription;

/**
 * 所有页面的基类：订阅管理、Toolbar、加载网络图片
 */
public class BaseActivity extends AppCompatActivity implements InitViewInterface {

    /**
     * Subclasses add their Rx subscriptions here so that none of them outlive the activity.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * 設置Toolbar
     *
     * @param colorRes 状态栏颜色
     */
    @Override
    public void setToolbar(Toolbar toolbar, String title, boolean hasBack, int colorRes) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (hasBack) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void loadImgToView(String url, ImageView view) {
        Picasso.with(this).load(url).into(view);
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
