/*
 * Shows the cameras of one of two regions and opens a playback screen for the tapped one. onCreate
 * picks a fixed region id from the title extra and calls getVideoList. getVideoList posts a JSON
 * body through the KS service on an IO thread and receives the camera list on the main thread.
 * onNext stores the list in cameraList and initList binds it to the ListView; onItemClick reads
 * the same list by position, so taps only work after a load has succeeded.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.Kuangshan.adapter.CameraListAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.Camera;

public class CameraListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Null until the first successful response; the adapter is built from it and onItemClick
     * indexes into it.
     */
    private List<Camera> cameraList = null;
    private String RegionId ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_list);
        ButterKnife.bind(this);
        setToolbar(toolbar,"监控",true,R.color.kuangshan_bg);
        toolbar.setBackgroundResource(R.color.kuangshan_bg);

        Intent intent = getIntent();
        // The launching intent must carry extras with a "title" string, otherwise this line or the
        // next throws. Any title other than 云顶 selects the second region id.
        String title = intent.getExtras().getString("title");
        if(title.equals("云顶")){
            RegionId = "30102bea-c4d7-4f56-9c76-f3067a880ff3";
        }else {
            RegionId = "bf1675b0-010d-4bb2-a764-c887123ec06f";
        }
        // Must run after RegionId is set, because getVideoList reads the field to build the
        // request body.
        getVideoList();
    }

    private void getVideoList() {
        JSONObject para = new JSONObject();
        try {
            para.put("LoginId","admin");
            para.put("RegionId",RegionId);

        }catch (JSONException e){
            e.printStackTrace();
        }
        Subscription subscription = NetWork.getKSService().
                getVideoList(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Camera>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the list stays as it was and
                        // cameraList keeps its old value.
                        Toast.makeText(CameraListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<Camera> cameras) {
                        cameraList = cameras;
                        initList();
                    }
                });
        compositeSubscription.add(subscription);

    }



    private void initList() {
        // A new adapter is built for every delivered list, so each response replaces what the list
        // shows.
        CameraListAdapter adapter = new CameraListAdapter(this, cameraList);
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(this);
        adapter.notifyDataSetChanged();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position lines up with cameraList because the adapter was built from that same list.
        CameraActivity.intentTo(this, cameraList.get(position).getURL(), cameraList.get(position).getName());
    }

}
