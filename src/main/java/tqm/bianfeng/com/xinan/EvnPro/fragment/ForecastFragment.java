/*
 * Shows the air-quality forecast in a list under five day headers. Creating the view binds the
 * layout, installs an adapter over an empty list and requests the forecast report on an I/O
 * thread, with the result delivered on the main thread. A reply fills the day headers from the
 * first forecast entry and hands the whole list to the adapter. An error hides the list and shows
 * the no-data image. The progress dialog opened before the request closes on either ending, and
 * initView must run before initData because initData installs the adapter that initView builds.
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

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.Dialog.CustomProgress;
import tqm.bianfeng.com.xinan.EvnPro.adapter.ForecastAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AQIModel.Forecast;
import tqm.bianfeng.com.xinan.pojo.AQIModel.ForecastInfo;

/**
 * @desc 预报统计
 */

public class ForecastFragment extends BaseFragment {

    private Context mContext;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.tv_day1)
    TextView tv_day1;

    @BindView(R.id.tv_day2)
    TextView tv_day2;

    @BindView(R.id.tv_day3)
    TextView tv_day3;

    @BindView(R.id.tv_day4)
    TextView tv_day4;

    @BindView(R.id.tv_day5)
    TextView tv_day5;

    @BindView(R.id.img_no_data)
    ImageView img_no_data;

    /**
     * Starts empty. Each reply replaces this reference with the server's list, which is then
     * handed to the adapter.
     */
    private List<ForecastInfo> dataList;
    private ForecastAdapter adapter;
    private CustomProgress progress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forecast, container, false);
        // Binding has to come first, because initData sets the adapter on the bound listView.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }


    private void initView() {
        mContext = getActivity();
        dataList = new ArrayList<>();
        adapter = new ForecastAdapter(mContext, dataList);
    }

    private void initData() {
        listView.setAdapter(adapter);
        getForecastReport();
    }

    private void getForecastReport() {
        progress = CustomProgress.show(mContext, "加载中...", true, null);
        // The subscription goes into the base class's compositeSubscription, so it is tracked with
        // the fragment's other work.
        Subscription subscription = NetWork.getAqiService().getForecastReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Forecast>() {
                    @Override
                    public void onCompleted() {
                        // On success this runs after onNext. A failed request ends in onError
                        // instead, which is why both callbacks dismiss the dialog.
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
                    public void onNext(Forecast p) {
                        img_no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        dataList = p.getForecast();
                        // Headers come only from the first forecast entry, so that entry must hold
                        // at least five items. substring(5) drops the first five characters of
                        // each time, so a value shaped yyyy-MM-dd would show as MM-dd.
                        tv_day1.setText(dataList.get(0).getList().get(0).getFORECASTTIME().substring(5));
                        tv_day2.setText(dataList.get(0).getList().get(1).getFORECASTTIME().substring(5));
                        tv_day3.setText(dataList.get(0).getList().get(2).getFORECASTTIME().substring(5));
                        tv_day4.setText(dataList.get(0).getList().get(3).getFORECASTTIME().substring(5));
                        tv_day5.setText(dataList.get(0).getList().get(4).getFORECASTTIME().substring(5));
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        // Runs after notifyDataSetChanged, so the list height is worked out from
                        // the refreshed rows.
                        DisplayUtil.setListViewHeightBasedOnChildren(listView, adapter);
                    }
                });
        compositeSubscription.add(subscription);
    }

}
