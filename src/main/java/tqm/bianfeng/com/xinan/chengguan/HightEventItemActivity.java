/*
 * Shows the full record of one city-management case. onCreate reads the "itemId" extra, and only a
 * positive id makes getItemDetail fetch the record on an IO thread and deliver it on the main
 * thread. On success, initView fills the bound text views and shows or hides the map image. It
 * also hands the process steps to ProgressAdapter and builds one slider page per image URL;
 * tapping a page opens ImgPreViewActivity with every URL. The request's Subscription goes into
 * BaseActivity's compositeSubscription.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.ScrollListView;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.CGModel.CaseDetail;
import tqm.bianfeng.com.xinan.pojo.CGModel.ImgUrl;
import tqm.bianfeng.com.xinan.pojo.CGModel.Process;
import tqm.bianfeng.com.xinan.pojo.CGResultInfo;

/**
 * 城关 事件详情页
 */
public class HightEventItemActivity extends BaseActivity{

    /**
     * 事件 录入 时间
     */
    @BindView(R.id.tv_case_createTime)
    TextView tv_createTime;
    /**
     * 案件创建网格
     */
    @BindView(R.id.tv_case_mesh)
    TextView tv_case_mesh;
    /**
     * 案件来源
     */
    @BindView(R.id.tv_case_source)
    TextView tv_case_source;
    /**
     * 事件所属 街道
     */
    @BindView(R.id.tv_case_street)
    TextView tv_case_street;
    /**
     * 案件督办
     */
    @BindView(R.id.tv_case_supervisor)
    TextView tv_case_supervisor;
    /**
     * 案件类型
     */
    @BindView(R.id.tv_case_typename)
    TextView tv_case_typename;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_task_No)
    TextView tv_task_No;
    /**
     *案件所属 区域 ：xx区
     */
    @BindView(R.id.tv_case_area)
    TextView tv_caseArea;
    @BindView(R.id.tv_case_bigType)
    TextView tv_bigType;//事件大类
    @BindView(R.id.tv_case_littleType)
    TextView tv_littleType;//事件小类
    @BindView(R.id.tv_case_community)
    TextView tv_community;//事件小区
    @BindView(R.id.tv_case_details)
    TextView tv_details;//事发地址 详细描述地址

    @BindView(R.id.img_case_map)
    ImageView img_case_map;//上传的地图 图片
    @BindView(R.id.listView_case_process)
    ScrollListView listView;//流程 列表

    @BindView(R.id.detail_slider)
    SliderLayout imgUrlSlider;
    /**
     * Stays null until a successful response reaches initView; it is rebuilt on every call to
     * initView.
     */
    ProgressAdapter adapter;

    /**
     * 0 means no case; getIntExtra returns 0 when the extra is absent, so a missing or
     * non-positive id sends no request.
     */
    private int recId =0;
    private static final String TAG =HightEventItemActivity.class.getName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hight_event_item);
        // Must run before getItemDetail and the listView calls below, since both read the bound
        // fields, which are null until binding.
        ButterKnife.bind(this);
        recId = getIntent().getIntExtra("itemId",0);
        if(recId>0){
            getItemDetail();
        }
        // With focusable turned off, the requestFocus call below cannot give the list focus.
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        listView.requestFocus();
        setToolbar(toolbar,"事件详情",true, R.color.colorPrimary);
    }


    /**
     * 获取 案件详细信息
     */
    private void getItemDetail() {
        // The request starts as soon as subscribe is called; observeOn(mainThread) is what lets
        // onNext and onError touch views.
        Subscription cgSubscription = NetWork.getCGService().getRecProfile(recId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResultInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is logged and told; the page keeps its layout defaults.
                        Log.i("error","Throwable"+e.toString());
                        Toast.makeText(HightEventItemActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CGResultInfo cgResult) {
                        Log.d(TAG, "onNext: "+cgResult.toString());
                        // A response whose success flag is false is only logged: no toast is shown
                        // and the views keep their layout defaults.
                        if(cgResult.getSuccess()) {
                            // The payload sits two levels deep, in the data of the result's data,
                            // and is cast to CaseDetail here.
                            CaseDetail detailModel = (CaseDetail) cgResult.getData().getData();
                            Log.d(TAG, "onNext: "+detailModel.toString());
                            initView(detailModel);

                        }
                    }
                });
        // Registered with BaseActivity's compositeSubscription so it can be handled together with
        // the activity's other subscriptions.
        compositeSubscription.add(cgSubscription);
    }

    private void initView(final CaseDetail model) {

        tv_caseArea.setText(model.getArea());
        tv_bigType.setText(model.getBigType());
        tv_case_mesh.setText(model.getMesh());
        tv_case_source.setText(model.getSource());
        tv_case_street.setText(model.getStreet());
        tv_case_supervisor.setText(model.getSupervisor());
        tv_case_typename.setText(model.getType());
        tv_community.setText(model.getCommunity());

        tv_createTime.setText(model.getCreatetime());
        tv_details.setText(model.getDetails());
        tv_littleType.setText(model.getLittleType());
        // The number gets a label in front; for example, a num of 1024 shows as "任务号 1024".
        tv_task_No.setText("任务号 "+model.getNum());
        // An empty map URL hides the ImageView instead of loading it; this requires getMapUrl to
        // return a non-null string.
        if(model.getMapUrl().length()>0){
            loadImgToView(model.getMapUrl(),img_case_map);
        }else{
            img_case_map.setVisibility(View.GONE);
        }

        // The process list is passed as is; if it is null, the adapter reports 0 rows.
        adapter = new ProgressAdapter(model.getProcess(),this);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        if(model.getImgUrl().size()>0){
            // The full URL list is built before any page exists, so every page's click listener
            // shares it. With three images you get three pages, and tapping any of them passes all
            // three URLs.
            final ArrayList<String> imgs = new ArrayList<>();
            for(ImgUrl entity:model.getImgUrl()){
                imgs.add(entity.getUrl());
            }
            for(ImgUrl entity:model.getImgUrl()){
                TextSliderView textSliderView = new TextSliderView(this);

                textSliderView
                        .image(entity.getUrl())
                        .setScaleType(BaseSliderView.ScaleType.CenterInside);
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Intent mIntent = new Intent(HightEventItemActivity.this, ImgPreViewActivity.class);
                        mIntent.putStringArrayListExtra("imageUrl",imgs);
                        startActivity(mIntent);//携带参数跳转到 ImgPreViewActivity.class
                        // Zero resource ids turn off the enter and exit animations.
                        overridePendingTransition(0, 0);//页面过度动画效果
                    }
                });

                imgUrlSlider.addSlider(textSliderView);
            }
        }else{
            // With no images, the slider is hidden so no empty space is left for it.
            imgUrlSlider.setVisibility(View.GONE);
        }
    }

    //流程列表适配器
    public class ProgressAdapter extends BaseAdapter {
        private List<Process> list;
        private LayoutInflater inflater;

        /**
         * Leaves list and inflater null, so getCount returns 0 until another adapter replaces this
         * one.
         */
        public ProgressAdapter() {
        }

        //适配器
        @SuppressWarnings("static-access")
        public ProgressAdapter(List<Process> list, Context context) {
            this.list = list;
            // from is the static LayoutInflater.from, called through the still-null field; the
            // static call doesn't read the field, and this is why the warning is suppressed.
            this.inflater = inflater.from(context);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Process getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no id of their own, so the position serves as the id.
            return position;
        }

        @SuppressWarnings("null")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new row on every call and ignores convertView, so rows are never reused;
            // the null parent means the layout gets no parent layout params.
            convertView = inflater.inflate(R.layout.item_progress_list, null);
            Process model = getItem(position);
            TextView tv_sn = (TextView) convertView.findViewById(R.id.tv_sn);
            TextView tv_process_man = (TextView) convertView.findViewById(R.id.tv_process_man);
            TextView tv_process_operate = (TextView) convertView.findViewById(R.id.tv_process_operate);
            TextView tv_process_opinion = (TextView) convertView.findViewById(R.id.tv_process_opinion);
            TextView tv_process_stage = (TextView) convertView.findViewById(R.id.tv_process_stage);
            TextView tv_process_time = (TextView) convertView.findViewById(R.id.tv_process_time);

            // Appending "" turns the number into text, so setText(CharSequence) is called and not
            // the int overload that treats its argument as a string resource id.
            tv_sn.setText(model.getNum()+"");
            tv_process_man.setText(model.getName());
            tv_process_operate.setText(model.getOperation());
            tv_process_opinion.setText(model.getOpinion());
            tv_process_stage.setText(model.getStage());
            tv_process_time.setText(model.getCraeatTime());


            return convertView;
        }

    }
}
