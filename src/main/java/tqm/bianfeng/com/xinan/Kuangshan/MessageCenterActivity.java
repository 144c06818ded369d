/*
 * Collects the alarm message summaries of regions 3 and 4 into one list and shows them in a
 * RecyclerView. onCreate calls initKSData3, which clears datas and requests region 3; its onNext
 * or onError then calls initKSData4. initKSData4 requests region 4 and appends to the same list,
 * and its onNext or onError calls initList. initList builds a fresh adapter over datas. Because
 * the requests are chained, a region 3 message is added before the region 4 request starts.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.Kuangshan.adapter.KuangshanMsgAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.KSModel.MessageInfo;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.msg_list)
    RecyclerView msgList;

    /**
     * Shared by both requests: reset only in initKSData3 and appended to by the onNext of both
     * requests.
     */
    List<MessageInfo> datas;
    KuangshanMsgAdapter kuangshanMsgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        setToolbar(toolbar, "消息中心", true, R.color.kuangshan_bg);
        toolbar.setBackgroundResource(R.color.kuangshan_bg);

        initKSData3(3);
    }

    public void initKSData3(int regId) {
        // Resetting here and not in initKSData4 lets region 4's message join region 3's instead of
        // replacing it.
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

                    // After a failure here region 4 is still requested and listed.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                        Toast.makeText(MessageCenterActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        initKSData4(4);
                    }

                    @Override
                    public void onNext(MessageInfo messageInfo) {
                        // Each item this call emits adds one entry and starts one region 4
                        // request, so two emitted items would send two requests.
                        datas.add(messageInfo);
                        // 第一个区域加载完后再请求第二个区域
                        initKSData4(4);

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Does not clear datas, so it relies on initKSData3 having created the list first; called on
     * its own it adds to whatever the list already holds.
     */
    public void initKSData4(int regId) {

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
                        Toast.makeText(MessageCenterActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        // If both requests fail, two toasts appear and initList still binds an
                        // adapter over an empty list.
                        initList();
                    }

                    @Override
                    public void onNext(MessageInfo messageInfo) {

                        datas.add(messageInfo);
                        Log.d("message", "onNext: "+datas.toString());
                        // The adapter is built once the second region's request ends, with or
                        // without its message.
                        initList();

                    }
                });
        compositeSubscription.add(subscription);


    }

    public void initList() {
        // Each call replaces the adapter and layout manager instead of notifying the old adapter;
        // both use the application context rather than the activity.
        kuangshanMsgAdapter = new KuangshanMsgAdapter(getApplicationContext(), datas);
        msgList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        msgList.setAdapter(kuangshanMsgAdapter);
    }

}
