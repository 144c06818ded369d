/*
 * Fetches the alarm message summary for the region named in the intent and shows it in a
 * RecyclerView. onCreate reads the title extra and maps 云顶 to region 3 and 郁山 to region 4.
 * initKSData posts that region with a fixed login through the KS service. Each MessageInfo
 * delivered on the main thread is appended to datas. initList then rebuilds the adapter and labels
 * it with the centre name that matches the same title field.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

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
import tqm.bianfeng.com.xinan.Kuangshan.adapter.KuangshanMsgAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.KSModel.MessageInfo;

public class HumanLocationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.msg_list)
    RecyclerView msgList;

    List<MessageInfo> datas;
    KuangshanMsgAdapter kuangshanMsgAdapter;
    /**
     * The empty default lets the equals checks run even without extras; then neither region
     * matches and no request is sent.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human_location);
        ButterKnife.bind(this);
        setToolbar(toolbar, "报警信息", true, R.color.kuangshan_bg);
        toolbar.setBackgroundResource(R.color.kuangshan_bg);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null) {
            title = bundle.getString("title");
        }
        // Any other title starts no request, so the RecyclerView never gets an adapter.
        if (title.equals("云顶")) {
            initKSData(3);
        } else if(title.equals("郁山")){
            initKSData(4);
        }
    }

    public void initKSData(int regId) {
        // Reset on each request, so the adapter only shows messages from this call.
        datas = new ArrayList<>();

        JSONObject para = new JSONObject();
        try {
            para.put( "RegionId", regId);
            para.put( "LoginId","admin");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Subscription subscription = NetWork.getKSService().
                getMonitorInfoNum(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());

                    }

                    @Override
                    public void onNext(MessageInfo messageInfo) {

                        datas.add(messageInfo);

                        // Runs after every emitted message and replaces the adapter and layout
                        // manager with ones built from the whole list so far.
                        initList();

                    }
                });
        compositeSubscription.add(subscription);
    }

    public void initList() {
        kuangshanMsgAdapter = new KuangshanMsgAdapter(this, datas);
        msgList.setLayoutManager(new LinearLayoutManager(this));
        // Uses the same title test as onCreate, so every list that appears also gets a centre
        // name.
        if(title.equals("云顶")){
            kuangshanMsgAdapter.setMsgName("云顶检测中心");
        }else if(title.equals("郁山")) {
            kuangshanMsgAdapter.setMsgName("郁山检测中心");
        }
        msgList.setAdapter(kuangshanMsgAdapter);
    }
}
