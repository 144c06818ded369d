/*
 * Shows the events of one problem subtype, ten to a page, fetched from the CG service and drawn by
 * an inner RecyclerView adapter. intentTo packs the subtype id, its name and its event count into
 * the Intent. onCreate turns the count into a page total, sets up the list and pull-to-refresh,
 * then loads page 1. getData requests the current pageNo and, on success, swaps in dataList, which
 * the adapter reads directly, then updates the page labels. onClick moves pageNo within
 * 1..pageTotal and reloads, and tapping a row opens HightEventItemActivity for that record.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.CustomView.CircleView;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.CGModel.CaseInfo;
import tqm.bianfeng.com.xinan.pojo.CGResultInfo;

/**
 * 高发问题小类的事件列表：分页、下拉刷新，点击进入事件详情
 */
public class HightEventListActivity extends BaseActivity {

    Toolbar toolbar;
    RecyclerView hightEventList;
    TextView previousPageTxt;
    TextView pageNumTxt;
    TextView nextPageTxt;
    TextView allPageNumTxt;
    PtrClassicFrameLayout mPtrFrame;
    ScrollView scrollview;

    /**
     * The same value is sent as the request's page size and used to derive pageTotal, so the two
     * always agree.
     */
    private static final int PAGE_SIZE = 10;
    private int subTypeID;
    /**
     * Current page, counted from 1. onClick keeps it within 1..pageTotal, and pull-to-refresh
     * resets it to 1.
     */
    private int pageNo = 1;
    private int pageTotal;
    /**
     * Each successful reply replaces this list rather than appending to it. The adapter reads this
     * field on every bind, so swapping the reference and calling notifyDataSetChanged is enough.
     */
    private List<CaseInfo> dataList = new ArrayList<>();
    private EventAdapter adapter;

    /**
     * @param count 该小类的事件数，用于计算总页数
     */
    public static void intentTo(Context context, int subTypeID, String subTypeName, int count) {
        Intent intent = new Intent(context, HightEventListActivity.class);
        intent.putExtra("subTypeID", subTypeID);
        intent.putExtra("subTypeName", subTypeName);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hight_event_list);
        ButterKnife.bind(this);
        subTypeID = getIntent().getIntExtra("subTypeID", 0);
        // The division is done in double before ceil so that a partial last page counts. A count
        // of 23 gives ceil(2.3) = 3 pages, whereas int division 23 / 10 would give 2. A missing
        // count gives 0 pages, so next-page never advances.
        pageTotal = (int) Math.ceil(getIntent().getIntExtra("count", 0) / (double) PAGE_SIZE);
        setToolbar(toolbar, getIntent().getStringExtra("subTypeName"), true, R.color.chengguan_bg);
        toolbar.setBackgroundResource(R.color.chengguan_bg);
        adapter = new EventAdapter();
        hightEventList.setLayoutManager(new LinearLayoutManager(this));
        hightEventList.setNestedScrollingEnabled(false);
        hightEventList.setAdapter(adapter);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when scrollview, not the RecyclerView, is scrolled to
                // its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always goes back to the first page.
                pageNo = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Subscription subscription = NetWork.getCGService().getHighReportRecs(subTypeID, pageNo, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResultInfo<List<CaseInfo>>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh animation. onError does the same, so a failed request
                        // does not leave the header showing.
                        mPtrFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                        mPtrFrame.refreshComplete();
                    }

                    @Override
                    public void onNext(CGResultInfo<List<CaseInfo>> result) {
                        // When success is false, the list and labels keep their previous contents.
                        if (result.getSuccess()) {
                            dataList = result.getData().getData();
                            adapter.notifyDataSetChanged();
                            pageNumTxt.setText(pageNo + "");
                            allPageNumTxt.setText("共" + pageTotal + "页");
                            // Scrolls back to the top so the new page starts at its first row.
                            scrollview.scrollTo(0, 0);
                        }
                    }
                });
        // Registered with the inherited compositeSubscription alongside the activity's other
        // subscriptions.
        compositeSubscription.add(subscription);
    }

    /**
     * Previous works only above page 1 and next only below pageTotal. With 3 pages, next on page 3
     * does nothing. Each move reloads through getData.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous_page_txt:
                if (pageNo > 1) {
                    pageNo--;
                    getData();
                }
                break;
            case R.id.next_page_txt:
                if (pageNo < pageTotal) {
                    pageNo++;
                    getData();
                }
                break;
        }
    }

    private class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hight_event_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CaseInfo item = dataList.get(position);
            // Row numbers restart at 1 on each page because they come from the position within the
            // current page.
            holder.numTxt.setText("" + (position + 1));
            holder.numTxt.setBackgroundColor(getResources().getColor(R.color.ep_orange));
            holder.createTime.setText(item.getCreateTime());
            holder.eventSrcName.setText(item.getEventSrcName());
            holder.address.setText(item.getAddress());
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HightEventListActivity.this, HightEventItemActivity.class);
                    // recID arrives as text and is parsed here. A non-numeric value makes parseInt
                    // throw NumberFormatException.
                    intent.putExtra("itemId", Integer.parseInt(item.getRecID()));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CircleView numTxt;
            TextView createTime;
            TextView eventSrcName;
            TextView address;
            LinearLayout linearLayout;

            ViewHolder(View view) {
                super(view);
                numTxt = (CircleView) view.findViewById(R.id.num_txt);
                createTime = (TextView) view.findViewById(R.id.hight_event_time_txt);
                eventSrcName = (TextView) view.findViewById(R.id.hight_event_type_txt);
                address = (TextView) view.findViewById(R.id.hight_event_add_txt);
                linearLayout = (LinearLayout) view.findViewById(R.id.hight_event_lin);
            }
        }
    }
}
