package tqm.bianfeng.com.xinan.Search;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import tqm.bianfeng.com.xinan.Activity.HotNewsActivity;
import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Search.adapter.ItemAdapter;
import tqm.bianfeng.com.xinan.contact.ContactActivity;
import tqm.bianfeng.com.xinan.pojo.DetailItem;
import tqm.bianfeng.com.xinan.pojo.SearchItem;
import tqm.bianfeng.com.xinan.zxing.activity.CaptureActivity;

public class SearchDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar        toolbar;
    @BindView(R.id.img_search_item)
    ImageView      imageView;
    @BindView(R.id.tv_search_itemName)
    TextView       itemName;
    private SearchItem searchItem;
    ItemAdapter itemAdapter;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.list_item)
    RecyclerView list_item;
    /**
     * Tags the storage-permission request so that a permission result can be matched to it; the
     * search fragment uses the same value.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1234;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        // Binding must come before any use of toolbar, logoImg, imageView, itemName or list_item,
        // which stay null until ButterKnife fills them.
        ButterKnife.bind(this);

        setToolbar(toolbar, "", true, R.color.colorPrimary);
        logoImg.setImageResource(R.drawable.discover_logo);
        // Runs after setToolbar, so this background replaces any colour setToolbar applied.
        toolbar.setBackgroundResource(R.color.chengguan_bg);

        Intent intent = getIntent();
        // The caller must put a SearchItem under "item"; the next lines dereference it without a
        // null check.
        searchItem = (SearchItem) intent.getSerializableExtra("item");

        // getImgUrl is passed to setImageResource, so it must yield a drawable resource id, not an
        // address.
        imageView.setImageResource(searchItem.getImgUrl());
        itemName.setText(searchItem.getItemName());
        final ArrayList<DetailItem> datas = searchItem.getList();
        initItemAdapter(datas);
    }


    /**
     * The same list is given to the adapter and captured by the listener, so a clicked position
     * indexes the entry that cell shows.
     */
    public void initItemAdapter(final ArrayList<DetailItem> datas) {
        itemAdapter = new ItemAdapter(this, datas);
        itemAdapter.setOnItemClickListener(new ItemAdapter.MyItemClickListener() {
            @Override
            public void OnClickListener(int position) {
                DetailItem model = datas.get(position);
                if (model.getUrl().startsWith("http://") || model.getUrl().startsWith("https://")) {
                    Intent intent = new Intent(SearchDetailActivity.this, HotNewsActivity.class);
                    intent.putExtra("url",model.getUrl());
                    intent.putExtra("title",model.getName());
                    startActivity(intent);
                } else if (model.getUrl().startsWith("app://")) {
                    if (model.getUrl().contains("phone")) {
                        startActivity(new Intent(SearchDetailActivity.this, ContactActivity.class));
                    } else if (model.getUrl().contains("Capture")) {
                        // Without the permission, this tap only shows the request and does not
                        // open the scanner; the user must tap again after granting it.
                        if (ContextCompat.checkSelfPermission(SearchDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SearchDetailActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {
                            startActivity(new Intent(SearchDetailActivity.this, CaptureActivity.class));
                        }
                    }
                }
            }
        });
        // A span count of 2 lays the entries out two per row, filling left to right.
        list_item.setLayoutManager(new GridLayoutManager(this, 2));
        list_item.setAdapter(itemAdapter);
    }

}
