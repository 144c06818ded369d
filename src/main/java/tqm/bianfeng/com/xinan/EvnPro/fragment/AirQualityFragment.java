/*
 * Hosts five tabbed child fragments in one FrameLayout and shows one at a time. Clicks on the five
 * radio buttons go through onClick to setSelectedFragment. That method finds the child by its
 * string tag, hides the others through hideFragment using the matching int code, and then either
 * adds a new child or shows the existing one. Each child is created on its first selection and is
 * afterwards only hidden and shown, so its state survives tab switches. The five child fields and
 * the child fragment manager are the shared state, and each tab's string tag and int code must
 * stay paired.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import tqm.bianfeng.com.xinan.R;

public class AirQualityFragment extends Fragment implements View.OnClickListener {

    /**
     * Tags under which each child is registered with the child fragment manager, so
     * findFragmentByTag can find it again.
     */
    private static final String REAL_TIME_TAG = "REAL_TIME_TAG";
    private static final String DAILY_REPORT_TAG = "DAILY_REPORT_TAG";
    private static final String FORECAST_TAG = "FORECAST_TAG";
    private static final String MONTH_TOTAL_TAG = "MONTH_TOTAL_TAG";
    private static final String YEAR_TOTAL_TAG = "YEAR_TOTAL_TAG";
    /**
     * Codes passed to hideFragment to name the one child that stays visible; each pairs with the
     * tag of the same name, and the values only need to differ from each other.
     */
    private static final int REAL_TIME = 1;
    private static final int DAILY_REPORT = 2;
    private static final int FORECAST = 3;
    private static final int MONTH_TOTAL = 4;
    private static final int YEAR_TOTAL = 5;

    @BindView(R.id.rb_realTime)
    RadioButton rb_realTime;
    @BindView(R.id.rb_day)
    RadioButton rb_day;
    @BindView(R.id.rb_forecast)
    RadioButton rb_forecast;
    @BindView(R.id.rb_month)
    RadioButton rb_month;
    @BindView(R.id.rb_year)
    RadioButton rb_year;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Cached child instances, null until that tab has been selected once; hideFragment relies on
     * this to skip children that were never added.
     */
    RealTimeFragment realTimeFragment;
    DailyReportFragment dailyReportFragment;
    ForecastFragment forecastFragment;
    MonthTotalFragment monthTotalFragment;
    YearTotalFragment yearTotalFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_air_quality, container, false);
        ButterKnife.bind(this, view);
        // Views are bound before initView because it attaches listeners to the radio buttons.
        initView();
        return view;
    }

    private void initView() {
        // The real-time tab is selected at startup so the container has a child from the first
        // frame.
        setSelectedFragment(REAL_TIME_TAG);
        rb_realTime.setOnClickListener(this);
        rb_day.setOnClickListener(this);
        rb_forecast.setOnClickListener(this);
        rb_month.setOnClickListener(this);
        rb_year.setOnClickListener(this);
    }


    /**
     * 当切换Tab时，隐藏上一个fragment
     *
     * @param tag 从1开始计数
     */
    private void hideFragment(int tag) {
        // Each child is hidden in its own transaction run at once with commitNow, and a child that
        // is null or is the one being kept is skipped. For example, hideFragment(FORECAST) with
        // only realTimeFragment and forecastFragment created hides just realTimeFragment.
        if (realTimeFragment != null && tag != REAL_TIME) {
            getChildFragmentManager().beginTransaction().hide(realTimeFragment).commitNow();
        }
        if (dailyReportFragment != null && tag != DAILY_REPORT) {
            getChildFragmentManager().beginTransaction().hide(dailyReportFragment).commitNow();
        }
        if (forecastFragment != null && tag != FORECAST) {
            getChildFragmentManager().beginTransaction().hide(forecastFragment).commitNow();
        }
        if (monthTotalFragment != null && tag != MONTH_TOTAL) {
            getChildFragmentManager().beginTransaction().hide(monthTotalFragment).commitNow();
        }
        if (yearTotalFragment != null && tag != YEAR_TOTAL) {
            getChildFragmentManager().beginTransaction().hide(yearTotalFragment).commitNow();
        }
    }

    private void setSelectedFragment(String tag) {
        switch (tag) {
            case REAL_TIME_TAG:
                // The field is refreshed from the manager first, so a child the manager already
                // holds under this tag, such as one restored with the host, is reused rather than
                // added a second time.
                realTimeFragment = (RealTimeFragment) getChildFragmentManager().findFragmentByTag(tag);
                hideFragment(REAL_TIME);
                // On first selection the child is created and added under its tag so later lookups
                // find it; otherwise it is only shown, keeping its views and loaded data.
                if (realTimeFragment == null) {
                    realTimeFragment = new RealTimeFragment();
                    getChildFragmentManager().beginTransaction().add(R.id.container, realTimeFragment, REAL_TIME_TAG).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(realTimeFragment).commitNow();
                }
                break;
            case DAILY_REPORT_TAG:
                dailyReportFragment = (DailyReportFragment) getChildFragmentManager().findFragmentByTag(tag);
                hideFragment(DAILY_REPORT);
                if (dailyReportFragment == null) {
                    dailyReportFragment = new DailyReportFragment();
                    getChildFragmentManager().beginTransaction().add(R.id.container, dailyReportFragment, DAILY_REPORT_TAG).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(dailyReportFragment).commitNow();
                }
                break;
            case FORECAST_TAG:
                forecastFragment = (ForecastFragment) getChildFragmentManager().findFragmentByTag(tag);
                hideFragment(FORECAST);
                if (forecastFragment == null) {
                    forecastFragment = new ForecastFragment();
                    getChildFragmentManager().beginTransaction().add(R.id.container, forecastFragment, FORECAST_TAG).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(forecastFragment).commitNow();
                }
                break;
            case MONTH_TOTAL_TAG:
                monthTotalFragment = (MonthTotalFragment) getChildFragmentManager().findFragmentByTag(tag);
                hideFragment(MONTH_TOTAL);
                if (monthTotalFragment == null) {
                    monthTotalFragment = new MonthTotalFragment();
                    getChildFragmentManager().beginTransaction().add(R.id.container, monthTotalFragment, MONTH_TOTAL_TAG).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(monthTotalFragment).commitNow();
                }
                break;
            case YEAR_TOTAL_TAG:
                yearTotalFragment = (YearTotalFragment) getChildFragmentManager().findFragmentByTag(tag);
                hideFragment(YEAR_TOTAL);
                if (yearTotalFragment == null) {
                    yearTotalFragment = new YearTotalFragment();
                    getChildFragmentManager().beginTransaction().add(R.id.container, yearTotalFragment, YEAR_TOTAL_TAG).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(yearTotalFragment).commitNow();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the five radio buttons are ignored, and clicking the tab already showing
        // hides nothing else and shows the same child again.
        switch (v.getId()) {
            case R.id.rb_realTime:
                setSelectedFragment(REAL_TIME_TAG);
                break;
            case R.id.rb_day:
                setSelectedFragment(DAILY_REPORT_TAG);
                break;
            case R.id.rb_forecast:
                setSelectedFragment(FORECAST_TAG);
                break;
            case R.id.rb_month:
                setSelectedFragment(MONTH_TOTAL_TAG);
                break;
            case R.id.rb_year:
                setSelectedFragment(YEAR_TOTAL_TAG);
                break;
        }
    }
}
