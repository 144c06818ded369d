/*
 * Shows monthly air statistics next to last year's figures, for a month the user picks. On
 * creation the month label is set to the current month in yyyy-MM form, an adapter is built over
 * two empty lists, and the first request is sent. Tapping the label opens a year-month picker; the
 * chosen month rewrites the label and sends a new request. The request always reads its month from
 * the label text, so the label is the one place that holds the month. A reply fills both adapter
 * lists, an error shows the no-data image, and either ending closes the progress dialog.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.content.Context;
import android.os.Bundle;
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
import tqm.bianfeng.com.xinan.EvnPro.adapter.TotalAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AQIModel.Total;
import tqm.bianfeng.com.xinan.pojo.AQIModel.TotalInfo;

/**
 * 月统计 累计统计
 */

public class MonthTotalFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;

    @BindView(R.id.listView)
    ListView listView;

    private List<TotalInfo> dataList;
    /**
     * Previous-year figures, kept in the adapter alongside dataList.
     */
    private List<TotalInfo> lastDataList;
    private TotalAdapter adapter;

    @BindView(R.id.tv_pickTime)
    TextView tv_pickTime;

    @BindView(R.id.img_no_data)
    ImageView img_no_data;

    private CustomProgress progress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_total, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        tv_pickTime.setOnClickListener(this);
    }

    private void initData() {
        Date date = new Date();
        // Uses the same yyyy-MM pattern as getTime, so the first label matches what the picker
        // later writes.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        tv_pickTime.setText(df.format(date));
        mContext = getActivity();
        dataList = new ArrayList<>();
        lastDataList = new ArrayList<>();
        adapter = new TotalAdapter(mContext, dataList, lastDataList);
        listView.setAdapter(adapter);
        // The dialog is opened here and in the picker callback, not inside getMonthAirReport.
        // Every caller therefore has to show it before making the call.
        progress = CustomProgress.show(mContext, "加载中...", true, null);
        getMonthAirReport();
    }

    private void getMonthAirReport() {
        // The label's yyyy-MM text is sent unchanged as the month parameter.
        String month = tv_pickTime.getText().toString();
        // An earlier request still pending is dropped, so its late reply cannot replace this one.
        compositeSubscription.clear();
        Subscription subscription = NetWork.getAqiService().getMonthAirReport(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Total>() {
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
                        img_no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Total t) {
                        img_no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        dataList = t.getData();
                        lastDataList = t.getLastyear();
                        // Both lists are replaced before a single notifyDataSetChanged, so each
                        // row is rebuilt once with matching current and last-year data.
                        adapter.setDataList(dataList);
                        adapter.setLastDataList(lastDataList);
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
        // Only the first two picker columns, year and month, are enabled, matching the yyyy-MM
        // label. The selection is written to the label before the request, because
        // getMonthAirReport reads the month from there.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_pickTime.setText(getTime(date));
                progress = CustomProgress.show(mContext, "加载中...", true, null);
                getMonthAirReport();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setContentSize(18)//滚轮文字大小
                .build();

        pvTime.show();
    }

    private String getTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        return dateFormat.format(date);
    }

}
