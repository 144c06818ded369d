/*
 * Shows one unit's records as a paged list fetched over HTTP, ten records per page. onCreate reads
 * the unit name from the extras, uses it as the toolbar title, and starts a worker thread that
 * calls connectByGet for page 1. connectByGet posts the raw response to handler, which parses it
 * with doJson on the main thread. handler then updates the page labels, installs a fresh adapter
 * and stretches the ListView to fit every row. The previous and next buttons start the same fetch
 * for an adjacent page; pageNum, pageTotal, dataList and progress are written only on the main
 * thread.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.CustomView.CircleView;
import tqm.bianfeng.com.xinan.Dialog.CustomProgress;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.CGModel.UnitEvalRec;

/**
 * 成管分类后页面
 */

public class ChengGuanDetailListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.page_num_txt)
    TextView pageNumTxt;
    @BindView(R.id.all_page_num_txt)
    TextView allPageNumTxt;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.previous_page_txt)
    TextView previousPageTxt;
    @BindView(R.id.next_page_txt)
    TextView nextPageTxt;

    /**
     * Serves both as the toolbar title and as the disposedePartName query parameter; it is
     * replaced by the extras' "unitName" value whenever extras exist.
     */
    private String disposedePartName = "";
    private int pageNum;
    private int numPerPage;
    /**
     * Page count from the last successful response. It is 0 until then, which keeps the next
     * button inactive because the check 1 < 0 fails.
     */
    private int pageTotal = 0;
    private List<UnitEvalRec> dataList = null;
    private CustomProgress progress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_guan_detail_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            disposedePartName = bundle.getString("unitName");
        }
        setToolbar(toolbar, disposedePartName, true, R.color.colorPrimary);
        toolbar.setBackgroundResource(R.color.chengguan_bg);
        // Pages are 1-based. pageNum is the page shown; it changes when an asked page arrives.
        pageNum = 1;
        // Sent as numPerPage; doJson divides the total by the literal 10, so the page count
        // matches this value only while it stays 10.
        numPerPage = 10;
        progress = CustomProgress.show(ChengGuanDetailListActivity.this, "加载中...", true, null);
        // The request runs off the main thread because network access blocks; its result comes
        // back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectByGet(disposedePartName, pageNum, numPerPage);
            }
        }).start();
    }

    /**
     * 处理数据
     */

    private List<UnitEvalRec> doJson(String result) {
        // Parses the response into records and, as a side effect, sets pageTotal. An empty or
        // malformed string throws JSONException at the first step, giving an empty list and
        // leaving pageTotal unchanged; a failure inside the loop keeps the records parsed before
        // it.
        List<UnitEvalRec> dataList = new ArrayList<>();
        JSONObject rootObject = null;// 根节点
        JSONObject childObject = null;
        JSONObject resultInfoObject = null;
        try {
            rootObject = new JSONObject(result);
            resultInfoObject = rootObject.getJSONObject("resultInfo");
            String success = resultInfoObject.getString("success");
            // Any success value other than "true", ignoring case, skips parsing and yields an
            // empty list.
            if (success.equalsIgnoreCase("true")) {  //请求成功
                String total = resultInfoObject.getJSONObject("data").getJSONObject("data").getString("total");
                // Rounds up: a total of 25 gives 25 / 10.0 = 2.5, so 3 pages; 20 gives exactly 2;
                // 0 gives 0.
                pageTotal = (int) Math.ceil((Integer.parseInt(total) / 10.0));
                JSONArray jsonArray = resultInfoObject.getJSONObject("data").getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every key read below must be present, because getString throws JSONException
                    // for a missing key and that ends the loop.
                    childObject = (JSONObject) jsonArray.get(i);
                    UnitEvalRec item = new UnitEvalRec();
                    item.setEventDesc(childObject.getString("eventDesc"));
                    item.setCreateTime(childObject.getString("createTime"));
                    item.setSubTypeName(childObject.getString("subTypeName"));
                    item.setDistrictName(childObject.getString("districtName"));
                    item.setMainTypeName(childObject.getString("mainTypeName"));
                    item.setAddress(childObject.getString("address"));
                    item.setEventSrcName(childObject.getString("eventSrcName"));
                    item.setCommunityName(childObject.getString("communityName"));
                    item.setStreetName(childObject.getString("streetName"));
                    item.setRecID(childObject.getString("recID"));
                    item.setEventTypeName(childObject.getString("eventTypeName"));
                    item.setTaskNum(childObject.getString("taskNum"));
                    dataList.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataList;
    }


    /**
     * Runs on a worker thread. It always posts exactly one message with what 1 and the asked page
     * in arg1, holding an empty string when the status is not 200 or any exception occurs.
     */
    public void connectByGet(String disposedePartName, int pageNum, int numPerPage) {
        String result = "";
        BufferedReader in = null;
        try {
            // The unit name is URL-encoded as UTF-8 so spaces and non-ASCII characters survive in
            // the query; page and size are appended as plain numbers.
            String path = NetWork.server("http://203.0.113.10:6002/eGovaStatV13/egova/stat/api/getUnitEvalRecList?disposedePartName=")
                    + URLEncoder.encode(disposedePartName, "utf-8") + "&pageNum=" + pageNum + "&numPerPage=" + numPerPage;
            URL url = new URL(path);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            // Both limits are 6000 ms; exceeding either throws, and the catch below turns that
            // into an empty result.
            urlConnection.setConnectTimeout(6 * 1000);
            urlConnection.setReadTimeout(6 * 1000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(false);
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {
                in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                StringBuffer response = new StringBuffer();
                String line = null;
                // readLine drops line terminators, so the lines are joined without them, which
                // does not change the meaning of a JSON body.
                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                result = response.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Message message = handler.obtainMessage(1, pageNum, 0, result);
        handler.sendMessage(message);
    }

    /**
     * Created without a Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there and can update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                // obj holds the response string and arg1 the page that was asked for, as
                // connectByGet posts them.
                String data = (String) msg.obj;
                dataList = doJson(data);
                // The counter moves to the asked page only when its records arrive; otherwise the
                // list and the labels stay on the page shown.
                if (dataList != null && dataList.size() != 0) {
                    pageNum = msg.arg1;
                }
                // The labels are refreshed even after a failed fetch, so the total shown is the
                // one from the last successful response.
                pageNumTxt.setText(pageNum + "");
                allPageNumTxt.setText("共" + pageTotal + "页");
                if (dataList != null && dataList.size() != 0) {
                    // Each page gets a new adapter, which replaces the old rows instead of
                    // appending to them.
                    ListViewAdapter adapter = new ListViewAdapter(getApplicationContext(), dataList);
                    listView.setAdapter(adapter);
                    listView.setDivider(null);
                    // Must follow setAdapter because it reads the adapter back from the ListView;
                    // with the divider removed just above, only the row heights count.
                    setListViewHeightBasedOnChildren(listView);
                    adapter.notifyDataSetChanged();
                }
                // Dismissed whether or not records arrived.
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        }
    };

    @OnClick({R.id.previous_page_txt, R.id.next_page_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous_page_txt:
                // Page 1 is the lower bound. The request asks for the page before; the counter
                // changes when that page arrives.
                if (pageNum != 1) {
                    progress = CustomProgress.show(ChengGuanDetailListActivity.this, "加载中...", true, null);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            connectByGet(disposedePartName, pageNum - 1, numPerPage);
                        }
                    }).start();
                }
                break;
            case R.id.next_page_txt:
                // Next is allowed only below pageTotal: on page 3 of 3 nothing is requested.
                if (pageNum < pageTotal) {
                    progress = CustomProgress.show(ChengGuanDetailListActivity.this, "加载中...", true, null);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            connectByGet(disposedePartName, pageNum + 1, numPerPage);
                        }
                    }).start();
                }
                break;
        }
    }

    private class ListViewAdapter extends BaseAdapter {

        Context mContext;
        private List<UnitEvalRec> dataList;

        public ListViewAdapter(Context mContext, List<UnitEvalRec> dataList) {
            this.mContext = mContext;
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions within the current page, so the same id means different records on
            // different pages.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            UnitEvalRec item = dataList.get(position);
            // Rows are inflated only when the ListView offers no recycled view; the holder kept in
            // the tag saves the findViewById calls when a row is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.hight_event_list_item, null);
                viewHolder.numTxt = (CircleView) convertView.findViewById(R.id.num_txt);
                viewHolder.createTime = (TextView) convertView.findViewById(R.id.hight_event_time_txt);
                viewHolder.eventSrcName = (TextView) convertView.findViewById(R.id.hight_event_type_txt);
                viewHolder.address = (TextView) convertView.findViewById(R.id.hight_event_add_txt);
                viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.hight_event_lin);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Numbering restarts at 1 on every page, because position counts only within the
            // current page.
            viewHolder.numTxt.setText("" + (position + 1));
            viewHolder.numTxt.setBackgroundColor(mContext.getResources().getColor(R.color.ep_orange));
            viewHolder.createTime.setText(item.getCreateTime());
            viewHolder.eventSrcName.setText(item.getEventSrcName());
            viewHolder.address.setText(item.getAddress());
            /**
             * 列表点击
             */
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on each bind, so a recycled row opens the record
                    // now shown at its position.
                    Intent intent = new Intent(getApplicationContext(), HightEventItemActivity.class);
                    // recID must be a decimal integer string, because it is parsed into the int
                    // "itemId" extra.
                    intent.putExtra("itemId", Integer.parseInt(dataList.get(position).getRecID()));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            CircleView numTxt;
            TextView createTime;
            TextView eventSrcName;
            TextView address;
            LinearLayout linearLayout;
        }
    }

    /**
     * 根据所有子项重新计算ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListViewAdapter listAdapter = (ListViewAdapter) listView.getAdapter();
        // There is nothing to size until an adapter has been set.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified specs for both sides, so each row reports its
            // natural height without being constrained to the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: ten rows of 120 px give 1200 plus the divider height times nine; after
        // setDivider(null) the divider height is 0, so the result is 1200.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // With its height fixed to the total of all rows, the ListView lays out every row without
        // scrolling.
        listView.setLayoutParams(params);
    }
}
