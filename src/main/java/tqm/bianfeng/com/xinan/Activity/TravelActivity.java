/*
 * Travel screen with an image slider and two tabs, cloud tour and scenic guide, shown by hiding
 * and showing two fragments that share one container. onCreate binds the views, styles the
 * toolbar, fills the slider, adds or restores both fragments, and wires the radio group so each
 * tab switches fragments and enables pull-to-refresh only on the scenic guide tab. A refresh asks
 * ScenicGuideFragment to reload three data sets, and stopRefreshing ends the refresh animation.
 * Tapping a slide goes through jumpTo, which opens a web page in HotNewsActivity or, for
 * app-scheme links, the contacts or scanner screen.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.contact.ContactActivity;
import tqm.bianfeng.com.xinan.travel.fragment.CloudTourFragment;
import tqm.bianfeng.com.xinan.travel.fragment.ScenicGuideFragment;
import tqm.bianfeng.com.xinan.zxing.activity.CaptureActivity;

public class TravelActivity extends BaseActivity {
    /**
     * These tags both register the fragments with the FragmentManager and pick the case in
     * switchFragment.
     */
    private final static String CLOUDTOURFRAGMENT = "CloudTourFragment";
    private final static String SCENICGUIDEFRAGMENT = "ScenicGuideFragment";
    /**
     * Request code passed with the storage permission request in jumpTo.
     */
    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1234;

    @BindView(R.id.cloud_tour)
    RadioButton cloud_tour;

    @BindView(R.id.scenic_guide)
    RadioButton scenic_guide;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.home_slider)
    SliderLayout homeSlider;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    // 轮播图
    Integer[] mSlider = {R.drawable.travelslider01, R.drawable.travelslider02};

    /**
     * Both start null and are set in initFragment, either found by tag after recreation or newly
     * created.
     */
    CloudTourFragment cloudTourFragment = null;
    ScenicGuideFragment scenicGuideFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);
        ButterKnife.bind(this);

        setToolbar(toolbar, "", true, R.color.travel_blue);
        toolbar.setBackgroundResource(R.color.travel_blue);

        //展示slider图片
        initImages();
        //设置fragment
        initFragment();

        //进行监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only these two ids are handled; any other checkedId leaves the shown fragment
                // and the refresh setting unchanged.
                switch(checkedId){
                    case R.id.cloud_tour:
                        switchFragment(CLOUDTOURFRAGMENT);
                        refreshLayout.setEnableRefresh(false);
                        break;
                    case R.id.scenic_guide:
                        switchFragment(SCENICGUIDEFRAGMENT);
                        refreshLayout.setEnableRefresh(true);
                        break;
                }
            }
        });

        //刷新
        refreshLayout.setEnableRefresh(false);
        // Refresh starts disabled because the cloud tour tab is shown first.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                scenicGuideFragment.getSign24Saturation();
                scenicGuideFragment.getVistorProvince();
                scenicGuideFragment.getTrafficFlow();
            }
        });
    }

    public void stopRefreshing(){
        // The isRefreshing guard makes a call with no refresh running do nothing.
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    //fragment相关
    private void initFragment(){
        fragmentManager = getSupportFragmentManager();
        // After recreation, the FragmentManager's restored fragments are found by tag and not
        // added again. Both are created and added only when cloudTourFragment is missing, and the
        // transaction is committed even when it is empty.
        fragmentTransaction = fragmentManager.beginTransaction();
        // 重建时沿用管理器恢复的fragment
        cloudTourFragment = (CloudTourFragment) fragmentManager.findFragmentByTag(CLOUDTOURFRAGMENT);
        scenicGuideFragment = (ScenicGuideFragment) fragmentManager.findFragmentByTag(SCENICGUIDEFRAGMENT);
        if (cloudTourFragment == null) {
            cloudTourFragment = new CloudTourFragment();
            scenicGuideFragment = new ScenicGuideFragment();
            fragmentTransaction.add(R.id.fragmentContainer, cloudTourFragment, CLOUDTOURFRAGMENT);
            fragmentTransaction.add(R.id.fragmentContainer, scenicGuideFragment, SCENICGUIDEFRAGMENT);
        }
        fragmentTransaction.commit();
        // Shows cloud tour and hides scenic guide at start, matching refresh being off.
        switchFragment(CLOUDTOURFRAGMENT);
    }

    /**
     * Each call hides one fragment and shows the other in a new committed transaction; an unknown
     * tag commits an empty transaction.
     */
    private void switchFragment(String tag) {
        // 开启fragment事务
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 根据按钮的点击事件切换不同的fragment
        switch (tag) {
            case CLOUDTOURFRAGMENT:
                ft.hide(scenicGuideFragment);
                ft.show(cloudTourFragment);
                break;
            case SCENICGUIDEFRAGMENT:
                ft.hide(cloudTourFragment);
                ft.show(scenicGuideFragment);
                break;
        }
        // 提交事务
        ft.commit();
    }

    public void initImages() {
        // One DefaultSliderView is made per drawable in mSlider and scaled to fit; every slide
        // opens the same fixed web page under the title for travel recommendations.
        int size = mSlider.length;
        for (int i = 0; i < size; i++) {
            DefaultSliderView textSliderView = new DefaultSliderView(this);
            textSliderView
                    .image(mSlider[i])
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            homeSlider.addSlider(textSliderView);
            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    jumpTo("http://wap.travel.example:8084/ictt-wechat/scenic/XinAn.action", "旅游推荐");
                }
            });
        }

    }

    //页面跳转逻辑-Banner
    private void jumpTo(String url, String name) {
        // http and https links open in HotNewsActivity with url and title extras. App-scheme links
        // go to ContactActivity when they contain "phone" or to the scanner when they contain
        // "Capture", and anything else does nothing.
        if (url.startsWith("http://") || url.startsWith("https://")){
            Intent intent = new Intent(TravelActivity.this, HotNewsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", name);
            startActivity(intent);
        }else if (url.startsWith("app://")){
            if (url.contains("phone")){
                startActivity(new Intent(TravelActivity.this, ContactActivity.class));
            }else if (url.contains("Capture")){
                // Without write-storage permission this call only requests it and does not open
                // CaptureActivity.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }else{
                    Intent i = new Intent(TravelActivity.this, CaptureActivity.class);
                    startActivity(i);
                }
            }
        }
    }
}
