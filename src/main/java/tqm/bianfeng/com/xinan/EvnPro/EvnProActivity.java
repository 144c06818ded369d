/*
 * Environmental protection screen with five tab pages under an orange toolbar. Each tab id, as
 * text, becomes a fragment tag. The first time a tab is checked, its page is created and added
 * under that tag; later checks find the page by tag and show it again, while the previous page is
 * hidden. The field current tracks the visible page between switches.
 */
package tqm.bianfeng.com.xinan.EvnPro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.EvnPro.fragment.AirQualityFragment;
import tqm.bianfeng.com.xinan.EvnPro.fragment.EPAirFragment;
import tqm.bianfeng.com.xinan.EvnPro.fragment.EPPollutionFragment;
import tqm.bianfeng.com.xinan.EvnPro.fragment.EPWaterFragment;
import tqm.bianfeng.com.xinan.EvnPro.fragment.TrendFragment;
import tqm.bianfeng.com.xinan.R;

/**
 * 环境保护：空气质量、实时、污染源、水质、趋势，每页只创建一次，切换时显示/隐藏
 */
public class EvnProActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evn_pro);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar, "环境保护", true, R.color.ep_orange);
        toolbar.setBackgroundResource(R.color.ep_orange);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.evn_tabs);
        tabs.setOnCheckedChangeListener(this);
        // The listener does not fire for the button that starts out checked, so the first page is
        // opened by calling it directly. If no button is checked the id is -1, and newPage falls
        // back to AirQualityFragment.
        onCheckedChanged(tabs, tabs.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String tag = String.valueOf(checkedId);
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is null only on the first call, when no page is visible yet.
        if (current != null) {
            transaction.hide(current);
        }
        if (page == null) {
            page = newPage(checkedId);
            transaction.add(R.id.evn_content, page, tag);
        } else {
            transaction.show(page);
        }
        transaction.commit();
        current = page;
    }

    private Fragment newPage(int tabId) {
        switch (tabId) {
            case R.id.rb_ep_air:
                return EPAirFragment.newInstance();
            case R.id.rb_ep_pollution:
                return EPPollutionFragment.newInstance();
            case R.id.rb_ep_water:
                return EPWaterFragment.newInstance();
            case R.id.rb_ep_trend:
                return new TrendFragment();
            // Any id not listed above gets an AirQualityFragment.
            default:
                return new AirQualityFragment();
        }
    }
}
