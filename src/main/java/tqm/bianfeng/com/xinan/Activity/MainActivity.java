/*
 * Hosts the two main tabs. HomeFragment and SearchFragment are both added to one container at
 * startup, with the search page hidden, and the bottom RadioGroup swaps which one is visible.
 * Neither page is recreated on a tab change, so each keeps its state while hidden.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.Home.HomeFragment;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Search.SearchFragment;

/**
 * 主页：底部 首页 / 发现 切换
 */
public class MainActivity extends BaseActivity {
    HomeFragment homeFragment;
    SearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeFragment = new HomeFragment();
        searchFragment = SearchFragment.newInstance();
        // Both pages go in one transaction, and hiding search there makes home the first page
        // seen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, searchFragment)
                .hide(searchFragment)
                .commit();
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Any checked id other than rb_home shows the search page.
                if (checkedId == R.id.rb_home) {
                    ft.hide(searchFragment).show(homeFragment);
                } else {
                    ft.hide(homeFragment).show(searchFragment);
                }
                ft.commit();
            }
        });
    }
}
