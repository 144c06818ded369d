/*
 * Mining screen with two pages in one container. onCreate adds the map fragment and the data
 * fragment together, hides the data page, and then a radio group switches between them by hiding
 * one and showing the other. The toolbar's message button opens the message center.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.Kuangshan.fragment.AddressFragment;
import tqm.bianfeng.com.xinan.Kuangshan.fragment.Datafragment;
import tqm.bianfeng.com.xinan.R;

/**
 * 工矿：地图、数据两个页面，右上角进入消息中心
 */
public class KuangshanActivity extends BaseActivity {

    /**
     * Both fragments live for the whole activity. Switching only changes which one is visible, so
     * neither is recreated and each keeps its state.
     */
    private Fragment addressFragment;
    private Fragment dataFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuangshan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar, "工矿", true, R.color.kuangshan_bg);
        toolbar.setBackgroundResource(R.color.kuangshan_bg);

        findViewById(R.id.msg_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(KuangshanActivity.this, MessageCenterActivity.class));
            }
        });

        // Both fragments are added in one transaction with the data fragment hidden, so the map
        // appears first without a separate show call.
        addressFragment = new AddressFragment();
        dataFragment = Datafragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, addressFragment)
                .add(R.id.fragmentContainer, dataFragment)
                .hide(dataFragment)
                .commit();

        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than map_radio counts as the data page. The transaction
                // hides the page that was visible and shows the other.
                boolean map = checkedId == R.id.map_radio;
                getSupportFragmentManager().beginTransaction()
                        .hide(map ? dataFragment : addressFragment)
                        .show(map ? addressFragment : dataFragment)
                        .commit();
            }
        });
    }
}
