/*
 * Hosts two trend pages, a factor page and a pointer page, in one container and switches between
 * them with two radio buttons. The pages are child fragments tagged FACTOR_TAG and POINTER_TAG.
 * Selecting one looks it up by tag, hides the other, and then either adds the page on first use or
 * shows the existing instance. The factor page is selected as soon as the view is created. The int
 * constants FACTOR and POINTER only tell hideFragment which page to leave visible.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.R;

/**
 * @desc 自定义趋势图  项目和点位的切换
 */

public class TrendFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;

    @BindView(R.id.rb_factor)
    RadioButton rb_factor;

    @BindView(R.id.rb_pointer)
    RadioButton rb_pointer;

    /**
     * Cached page references, reloaded from the manager on every selection. This lets an instance
     * already registered under its tag be reused instead of added a second time.
     */
    TrendFactorFragment trendFactorFragment;
    TrendPointerFragment trendPointerFragment;
    FragmentManager manager;
    private static final int FACTOR = 1;
    private static final int POINTER = 2;
    private static final String FACTOR_TAG = "FACTOR_TAG";
    private static final String POINTER_TAG = "POINTER_TAG";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        rb_factor.setOnClickListener(this);
        rb_pointer.setOnClickListener(this);
        // The child manager, so the pages live and are restored with this fragment's view.
        manager = getChildFragmentManager();
        setSelectedFragment(FACTOR_TAG);
    }

    private void setSelectedFragment(String tag) {
        switch (tag) {
            case FACTOR_TAG:
                // The lookup happens before hideFragment so that hiding sees current references.
                // Example: on the first pointer click, the factor page is non-null and gets
                // hidden, while the pointer page is still null and is then created and added.
                trendFactorFragment = (TrendFactorFragment)
                        manager.findFragmentByTag(tag);
                hideFragment(FACTOR);
                if (trendFactorFragment == null) {
                    trendFactorFragment = new TrendFactorFragment();
                    manager.beginTransaction()
                            .add(R.id.fragment_container, trendFactorFragment, FACTOR_TAG)
                            .commit();
                } else {
                    // A page that already exists is shown again rather than recreated, so it keeps
                    // its state between switches.
                    manager.beginTransaction().show(trendFactorFragment).commitNow();
                }
                break;
            case POINTER_TAG:
                trendPointerFragment = (TrendPointerFragment)
                        manager.findFragmentByTag(tag);
                hideFragment(POINTER);
                if (trendPointerFragment == null) {
                    trendPointerFragment = new TrendPointerFragment();
                    manager.beginTransaction()
                            .add(R.id.fragment_container, trendPointerFragment, POINTER_TAG)
                            .commit();
                } else {
                    manager.beginTransaction().show(trendPointerFragment).commitNow();
                }
                break;
        }
    }

    /**
     * Hides every existing page except the one named by tag. A page that has not been created yet
     * is null and is skipped.
     */
    private void hideFragment(int tag) {
        if (trendFactorFragment != null && tag != FACTOR) {
            manager.beginTransaction().hide(trendFactorFragment).commitNow();
        }
        if (trendPointerFragment != null && tag != POINTER) {
            manager.beginTransaction().hide(trendPointerFragment).commitNow();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_factor:
                setSelectedFragment(FACTOR_TAG);
                break;
            case R.id.rb_pointer:
                setSelectedFragment(POINTER_TAG);
                break;
        }
    }
}
