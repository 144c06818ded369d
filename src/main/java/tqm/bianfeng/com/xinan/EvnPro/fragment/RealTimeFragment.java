/*
 * Shows real-time air monitoring readings in a list, with an update time above it. Creating the
 * view binds the layout, installs an adapter over an empty list and requests the readings on an
 * I/O thread, with results delivered on the main thread. A reply replaces the adapter's list and
 * takes the update time from its first reading. An error hides the list and shows the no-data
 * image. The progress dialog opened before the request closes on either ending.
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
import tqm.bianfeng.com.xinan.EvnPro.adapter.RealTimeAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AQIModel.RealTime;
import tqm.bianfeng.com.xinan.pojo.AQIModel.RealTimeInfo;

/**
 * 实时监测
 */

public class RealTimeFragment extends BaseFragment {

    private Context mContext;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Package-private, unlike the other fields. The server's list replaces it on each reply.
     */
    List<RealTimeInfo> dataList;
    RealTimeAdapter adapter;

    @BindView(R.id.tv_updateTime)
    TextView tv_updateTime;

    @BindView(R.id.img_no_data)
    ImageView img_no_data;

    private CustomProgress progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_time, container, false);
        ButterKnife.bind(this, view);
        initData();
        // Called after initData, so mContext is set for the progress dialog and the adapter is in
        // place before any reply arrives.
        getRealTimeAqi();
        return view;
    }

    private void initData() {
        mContext = getActivity();
        dataList = new ArrayList<>();
        adapter = new RealTimeAdapter(mContext, dataList);
        listView.setAdapter(adapter);
    }

    private void getRealTimeAqi() {
        progress = CustomProgress.show(mContext, "加载中...", true, null);
        Subscription subscription = NetWork.getAqiService().getRealTimeAqi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RealTime>() {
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
                    public void onNext(RealTime p) {
                        img_no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        dataList = p.getData();
                        // The reply must hold at least one reading, because the update time comes
                        // only from the first reading's MONIDATE.
                        tv_updateTime.setText("更新时间：" + dataList.get(0).getMONIDATE());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        // Runs after notifyDataSetChanged, so the list height is measured from the
                        // new rows.
                        DisplayUtil.setListViewHeightBasedOnChildren(listView, adapter);
                    }
                });
        compositeSubscription.add(subscription);
    }

}
