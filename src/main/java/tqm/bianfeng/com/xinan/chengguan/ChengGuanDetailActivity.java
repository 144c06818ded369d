/*
 * Shows the fields of one UnitEvalRec record on a detail screen. onCreate inflates the layout,
 * binds the views, and styles the toolbar so its navigation arrow closes the screen. It then takes
 * the record from the launching intent's extras under the key "UnitEvalRec", and initView copies
 * each field into its TextView.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.pojo.CGModel.UnitEvalRec;

public class ChengGuanDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.eventDesc)
    TextView eventDesc;

    @BindView(R.id.createTime)
    TextView createTime;

    @BindView(R.id.subTypeName)
    TextView subTypeName;

    @BindView(R.id.districtName)
    TextView districtName;

    @BindView(R.id.mainTypeName)
    TextView mainTypeName;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.eventSrcName)
    TextView eventSrcName;

    @BindView(R.id.communityName)
    TextView communityName;

    @BindView(R.id.streetName)
    TextView streetName;

    @BindView(R.id.recID)
    TextView recID;

    @BindView(R.id.eventTypeName)
    TextView eventTypeName;

    @BindView(R.id.taskNum)
    TextView taskNum;

    /**
     * Stays null unless the extras carry the record; initView reads it without a check, so whoever
     * starts this screen must always supply it.
     */
    private UnitEvalRec unitEvalRec = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_guan_detail);
        // Binding has to come before setToolbar and initView, because both use the bound fields.
        ButterKnife.bind(this);

        setToolbar(toolbar, "事件详情", true, R.color.colorPrimary);
        toolbar.setBackgroundResource(R.color.chengguan_bg);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The record travels as a Serializable, so the sender must put a UnitEvalRec under
            // this key; any other type stored there throws ClassCastException at this cast.
            unitEvalRec = (UnitEvalRec) bundle.getSerializable("UnitEvalRec");
        }
        // Runs last, once the views are bound and the record has been read.
        initView();
    }

    /**
     * 填充数据
     */

    private void initView() {
        eventDesc.setText(unitEvalRec.getEventDesc());
        createTime.setText(unitEvalRec.getCreateTime());
        subTypeName.setText(unitEvalRec.getSubTypeName());
        districtName.setText(unitEvalRec.getDistrictName());
        mainTypeName.setText(unitEvalRec.getMainTypeName());
        address.setText(unitEvalRec.getAddress());
        eventSrcName.setText(unitEvalRec.getEventSrcName());
        communityName.setText(unitEvalRec.getCommunityName());
        streetName.setText(unitEvalRec.getStreetName());
        recID.setText(unitEvalRec.getRecID());
        eventTypeName.setText(unitEvalRec.getEventTypeName());
        // Only the task number gets a label prefix; the other fields show the record's strings
        // unchanged.
        taskNum.setText("任务号：" + unitEvalRec.getTaskNum());
    }

}
