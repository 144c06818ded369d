/*
 * Shows a list of daily air-quality records for one date, which defaults to the day before now.
 * The date string in tv_pickTime is the single input: initView sets it, pickTime replaces it from
 * a date picker, and getDayAqi reads it, fetches the report and fills the adapter. A failed
 * request swaps the list for a no-data image, and a progress dialog covers each load.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.Dialog.CustomProgress;
import tqm.bianfeng.com.xinan.EvnPro.adapter.DailyReportAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AQIModel.DailyReport;
import tqm.bianfeng.com.xinan.pojo.AQIModel.DailyReportInfo;

public class DailyReportFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Current rows, replaced wholesale by each successful reply rather than appended to.
     */
    private List<DailyReportInfo> dataList;
    private DailyReportAdapter adapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_pickTime)
    TextView tv_pickTime;
    @BindView(R.id.img_no_data)
    ImageView img_no_data;
    private Context mContext;
    private CustomProgress progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_report, container, false);
        ButterKnife.bind(this, view);
        // initView must run before initData, because the first request reads the date text that
        // initView sets.
        initView();
        initData();
        return view;
    }

    private void initView() {
        tv_pickTime.setOnClickListener(this);
        // 24 * 3600 * 1000 is 86,400,000 ms, one day, which still fits in an int; subtracting it
        // from now gives the same time yesterday, and the format keeps only its date part.
        Date date = new Date(new Date().getTime() - 24 * 3600 * 1000);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        tv_pickTime.setText(df.format(date));
    }

    private void initData() {
        mContext = getActivity();
        dataList = new ArrayList<>();
        adapter = new DailyReportAdapter(mContext, dataList);
        listView.setAdapter(adapter);
        getDayAqi();
    }

    private void getDayAqi() {
        // Shown before each request and dismissed in onCompleted or onError, whichever ends the
        // stream.
        progress = CustomProgress.show(mContext, "加载中...", true, null);
        final String time = tv_pickTime.getText().toString();
        // The request runs on the io scheduler. Callbacks come back on the main thread because
        // they touch views.
        // An earlier request still pending is dropped, so its late reply cannot replace this one.
        compositeSubscription.clear();
        Subscription subscription = NetWork.getAqiService()
                .getDayAqi(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DailyReport>() {
                    @Override
                    public void onCompleted() {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        // The adapter keeps the previous rows; they are only hidden behind the
                        // no-data image until the next success.
                        img_no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DailyReport dailyReport) {
                        img_no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // The adapter gets the reply's list itself, and the list view is resized
                        // from its rows after notifyDataSetChanged so the measurement covers the
                        // new data.
                        dataList = dailyReport.getData();
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        DisplayUtil.setListViewHeightBasedOnChildren(listView, adapter);
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pickTime:
                pickTime();
                break;
        }

    }

    private void pickTime() {
        // The flags enable the year, month and day columns and disable hours, minutes and seconds,
        // matching the yyyy-MM-dd text.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text is set before reloading because getDayAqi takes its query date from
                // tv_pickTime.
                tv_pickTime.setText(getTime(date));
                getDayAqi();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(18)
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {
        // Must use the same pattern as initView so the default date and picked dates reach the
        // server in one format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }
}
