/*
 * Loads monitoring readings for one region and shows them as a list with alternating row types.
 * onCreate maps the title extra to a numeric region, 3 for 云顶 and 1 otherwise, and calls
 * initKSData. initKSData posts a JSON query through the KS service off the main thread. On the
 * main thread, onNext stores the readings in kuangshanDatas and calls getDigging, which turns each
 * Monitoring into a DiggingList row and installs a fresh adapter.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;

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

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.Kuangshan.adapter.KuangshanListAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.DiggingList;
import tqm.bianfeng.com.xinan.pojo.Monitoring;

public class DataMonitoringActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.digging_listview)
    ListView digging_listview;
    /**
     * Rebuilt as a new list on every response, never appended to.
     */
    private List<DiggingList> diggingDatas;
    private List<Monitoring> kuangshanDatas = new ArrayList<>();
    List<Monitoring> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_monitoring);
        ButterKnife.bind(this);

        setToolbar(toolbar, "数据检测", true, R.color.kuangshan_bg);
        toolbar.setBackgroundResource(R.color.kuangshan_bg);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras nothing is requested and the list stays empty. A bundle without a "title"
        // key makes getString return null, and the equals call then throws.
        if (bundle != null) {
            String title = bundle.getString("title");
            if (title.equals("云顶")) {
                initKSData(3);
            } else {
                initKSData(1);
            }
        }


    }

    public void initKSData(int regId) {
        JSONObject para = new JSONObject();
        datas = new ArrayList<>();
        try {
            // The query starts at index 1 and sends StartTime and EndTime as empty strings.
            para.put("startIndex", 1);
            para.put("RegionId", regId);
            para.put("LoginId", "admin");
            para.put("StartTime", "");
            para.put("EndTime", "");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Subscription subscription = NetWork.getKSService().
                getWarningData(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Monitoring>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the list keeps whatever was bound before.
                        Log.i("error", "Throwable" + e.toString());

                    }

                    @Override
                    public void onNext(List<Monitoring> monitorings) {


                        // The response replaces kuangshanDatas outright; if it is null, getDigging
                        // skips the rebuild and the old adapter stays.
                        kuangshanDatas = monitorings;
                        getDigging();

                    }
                });
        compositeSubscription.add(subscription);

    }

    /**
     * 将矿场监测数据填充到列表
     */
    private void getDigging() {
        if (kuangshanDatas != null) {
            diggingDatas = new ArrayList<>();
            for (int i = 0; i < kuangshanDatas.size(); i++) {
                DiggingList item = new DiggingList();
                // Even positions get type 0 and odd ones type 1, so three readings produce types
                // 0, 1, 0.
                if (i % 2 == 0) {
                    item.setType(0);
                } else {
                    item.setType(1);
                }
                item.setName(kuangshanDatas.get(i).getMonitoringPointDesc());
                // Concatenating with an empty string turns the value into text whatever its type;
                // a numeric 12.5 becomes "12.5".
                item.setNumerical("" + kuangshanDatas.get(i).getValues());
                item.setThreshold(kuangshanDatas.get(i).getUint());
                diggingDatas.add(item);
            }
            KuangshanListAdapter kuangshanListAdapter = new KuangshanListAdapter(getApplicationContext(), diggingDatas);
            digging_listview.setAdapter(kuangshanListAdapter);
            kuangshanListAdapter.notifyDataSetChanged();
        }

    }
}
