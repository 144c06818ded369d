/*
 * Shows the measured monitoring values for one of two regions: the yunding button loads region 3
 * and the yushan button region 1. initKSData sends a JSON request on an IO thread and receives the
 * Monitoring list on the main thread. getDigging then turns that list into DiggingList rows with
 * alternating row types and installs a fresh KuangshanListAdapter. On failure, the fragment shows
 * a toast and the list is rebuilt empty. Each request's subscription is added to
 * compositeSubscription.
 */
package tqm.bianfeng.com.xinan.Kuangshan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.Kuangshan.adapter.KuangshanDataAdapter;
import tqm.bianfeng.com.xinan.Kuangshan.adapter.KuangshanListAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.DiggingList;
import tqm.bianfeng.com.xinan.pojo.Monitoring;

public class Datafragment extends BaseFragment {
    private static final String TAG = Datafragment.class.getName();
    @BindView(R.id.yunding_radio)
    RadioButton yunding_radio;
    @BindView(R.id.yushan_radio)
    RadioButton yushan_radio;
    @BindView(R.id.digging_listview)
    ListView digging_listview;

    /**
     * Replaced wholesale by each response, or by an empty list on error. getDigging reads it.
     */
    List<Monitoring> kuangshanDatas = new ArrayList<>();//矿山实测数据
    List<Monitoring> datas = new ArrayList<>();//初始化数据源集合
    /**
     * Rebuilt from scratch on every load; the list adapter holds this same list.
     */
    public List<DiggingList> diggingDatas;//矿山数据
    KuangshanDataAdapter kuangshanDataAdapter;

    public static Datafragment newInstance() {
        Datafragment fragment = new Datafragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kuangshan_data, container, false);
        // Binding must come before the radio buttons and list view are touched below.
        ButterKnife.bind(this, view);

        //矿山数据
        initKSData(3);
        //选择框变化
        yunding_radio.setChecked(true);
        // The listeners are attached after setChecked(true), so the initial check does not fire a
        // second load for region 3.
        yunding_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is true when the button becomes checked and false when it is unchecked.
                // Only the newly checked button triggers a load.
                if (b) {
                    initKSData(3);
                }
            }
        });
        yushan_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    initKSData(1);
                }
            }
        });
        return view;
    }
    /**
     * regId picks the region, 3 or 1 as passed by the buttons. Each call starts a new request and,
     * on success or failure, a full rebuild of the list.
     */
    public void initKSData(int regId){

        JSONObject para = new JSONObject();
        datas = new ArrayList<>();
        try {
            // Requests from index 1 with empty start and end times for the chosen region.
            para.put("startIndex", 1);
            para.put("RegionId", regId);
            para.put("LoginId", "admin");
            para.put("StartTime","" );
            para.put("EndTime", "");
        } catch (JSONException e) {
            // A put failure is only logged; the request below is still sent with whatever fields
            // were added.
            e.printStackTrace();
        }
        // Work runs on the IO scheduler, and results come back on the main thread, so getDigging
        // can touch the ListView.
        Subscription subscription = NetWork.getKSService().getWarningData(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Monitoring>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The list is emptied, so the previous region's rows do not stay under the
                        // newly checked one.
                        Log.i("error","Throwable"+e.toString());
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        kuangshanDatas = new ArrayList<>();
                        getDigging();
                    }
                    @Override
                    public void onNext(List<Monitoring> monitorings) {
                        //实测数据成功.
                       kuangshanDatas=monitorings;
                        getDigging();
                    }
                });
        // Keeps the subscription in the shared container, not in a local-only reference.
        compositeSubscription.add(subscription);
    }

    private void getDigging() {
        // A new list per load, so rows from the previous region are not mixed in.
        diggingDatas = new ArrayList<>();
        for (int i = 0; i < kuangshanDatas.size(); i++) {
            DiggingList item = new DiggingList();
            // Even indexes get type 0 (first layout) and odd ones type 1. For example, 5 points
            // give types 0,1,0,1,0, so the layouts alternate by position, not by data.
            if (i % 2 == 0 ) {
                item.setType(0);
            } else {
                item.setType(1);
            }
            item.setName(kuangshanDatas.get(i).getMonitoringPointDesc());
            // String concatenation turns the value into text, so the adapter's setText receives a
            // string.
            item.setNumerical(kuangshanDatas.get(i).getValues() + "");
            // The threshold column is filled with getUint() as is.
            item.setThreshold(kuangshanDatas.get(i).getUint());
            diggingDatas.add(item);
        }
        // Each load installs a new adapter over the new list rather than updating the previous
        // one.
        KuangshanListAdapter kuangshanListAdapter=new KuangshanListAdapter(getActivity(),diggingDatas);
        digging_listview.setAdapter(kuangshanListAdapter);
        kuangshanListAdapter.notifyDataSetChanged();
    }
}
