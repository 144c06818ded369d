/*
 * Shows a list of statistics fetched for a date range that the user picks, with a no-data image
 * shown in place of the list when the request fails. onCreateView binds the views, wires the three
 * clickable text fields, seeds the two date fields and starts the first request under a progress
 * dialog. The date fields open a day-level picker that writes yyyy-MM-dd text back, and the search
 * field re-runs the request with whatever text both fields then hold. The reply, handled on the
 * main thread, hands its two lists to the shared adapter, and the list is shown again.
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

public class YearTotalFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.img_no_data)
    ImageView img_no_data;
    /**
     * Taken from getActivity() in initData, so it is null until that runs; the adapter and every
     * progress dialog are built with it.
     */
    private Context mContext;    // 上下文
    private TotalAdapter adapter;
    /**
     * Both start empty and are handed to the adapter, then replaced by the reply's lists in
     * onNext; the adapter receives them again through its setters, because reassigning these
     * fields alone would not reach it.
     */
    private List<TotalInfo> dataList, lastDataList;
    /**
     * Replaced by a new dialog before each request; the callbacks dismiss whichever dialog the
     * field holds at that moment.
     */
    private CustomProgress progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_total, container, false);
        // Binding must come first: the view fields stay null until ButterKnife fills them, and
        // initView and initData both dereference them.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // 设置监听
        tv_startTime.setOnClickListener(this);
        tv_endTime.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    /**
     * Seeds the range with the current year's first day and today, sets up an empty adapter, then
     * fires the first request under a progress dialog.
     */
    private void initData() {
        Date date = new Date();
        // Both formats use the default locale; the start field joins the four-digit year with the
        // fixed "-01-01" suffix.
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy");
        // 设置开始时间和结束时间
        tv_startTime.setText(df2.format(date) + "-01-01"); // 默认开始时间当年一月一号
        tv_endTime.setText(df1.format(date));

        // Must precede the adapter and dialog below, both of which are built with this context.
        mContext = getActivity();

        dataList = new ArrayList<>();
        lastDataList = new ArrayList<>();
        adapter = new TotalAdapter(mContext, dataList, lastDataList);
        listView.setAdapter(adapter);

        progress = CustomProgress.show(mContext, "加载中...", true, null);
        getYearAirReport();
    }


    /**
     * 监测年度统计
     */
    private void getYearAirReport() {
        // The range is read from the displayed text as is, so it reaches the service in the
        // yyyy-MM-dd form that initData and pickTime write; nothing checks that the start date is
        // earlier than the end date.
        String startTime = tv_startTime.getText().toString();
        String endTime = tv_endTime.getText().toString();

        // The request runs on the io scheduler, and callbacks return to the main thread because
        // they change view visibility and the adapter.
        // An earlier request still pending is dropped, so its late reply cannot replace this one.
        compositeSubscription.clear();
        Subscription subscription = NetWork.getAqiService().getYearAirReport(startTime, endTime)
                .subscribeOn(Schedulers.io())               //异步
                .observeOn(AndroidSchedulers.mainThread())  //回调线程
                .subscribe(new Observer<Total>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed only when the stream ends normally; a failure
                        // goes to onError, which dismisses it there instead.
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        // 显示无数据提示
                        img_no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Total total) {
                        // 显示数据
                        img_no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);

                        // Keeps the fields pointing at the lists the adapter now shows.
                        dataList = total.getData();
                        lastDataList = total.getLastyear();
                        adapter.setDataList(dataList);
                        adapter.setLastDataList(lastDataList);
                        adapter.notifyDataSetChanged();

                        // Runs after notifyDataSetChanged, so it sees the adapter already holding
                        // the new rows.
                        DisplayUtil.setListViewHeightBasedOnChildren(listView, adapter);
                    }
                });
        // Stored in the shared subscription set, so the clear() at the top of the next request can
        // cancel it.
        compositeSubscription.add(subscription);  // 加入订阅列表
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the three views given this listener in initView.
        switch (v.getId()) {
            case R.id.tv_startTime:
                // 设置开始时间
                pickTime(tv_startTime);
                break;
            case R.id.tv_endTime:
                // 设置结束时间
                pickTime(tv_endTime);
                break;
            case R.id.tv_search:
                // 搜索
                progress = CustomProgress.show(mContext, "加载中...", true, null);
                getYearAirReport();
                break;
        }
    }

    /**
     * 日期选择
     *
     * @param textView 要选择时间的TextView
     */
    private void pickTime(final TextView textView) {
        // The picker writes its result straight into the TextView passed in; of the six type flags
        // only the first three are true, and the chosen date is formatted by getTime as
        // yyyy-MM-dd, the same shape initData uses.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                textView.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(18)
                .build();
        pvTime.show();
    }

    /**
     * Creates a new formatter on each call; the output matches the text read back by
     * getYearAirReport.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
