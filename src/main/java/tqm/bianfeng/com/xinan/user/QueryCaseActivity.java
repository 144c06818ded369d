/*
 * Looks up cases by a phone number the user types and shows them in a list that can be refreshed.
 * A search click or a pull-to-refresh starts a background thread that calls connectByGet. That
 * method performs an HTTP GET and posts the raw response body, or null, to the handler on the main
 * thread. The handler parses the body with doJson and updates dataList, which is the same list
 * object the adapter reads. Tapping a row opens a detail screen keyed by that row's recID.
 */
package tqm.bianfeng.com.xinan.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

import tqm.bianfeng.com.xinan.CustomView.CleanableEditText;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayManager;
import tqm.bianfeng.com.xinan.chengguan.HightEventItemActivity;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.Case;

/*
* 用户案件查询界面
* */
public class QueryCaseActivity extends Activity implements AdapterView.OnItemClickListener {

    @BindView(R.id.img_btn_back)
    LinearLayout imgBtnback;
    @BindView(R.id.edit_search)
    CleanableEditText editText;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by reference with the adapter, so clearing or adding here is what the list shows
     * after notifyDataSetChanged.
     */
    private List<Case> dataList;
    Context mContext;
    private QueryCaseAdapter adapter;
    /**
     * Set only by the search button; a refresh before any search queries with an empty tel value.
     */
    private String phoneNumber = "";
    private int pageNo = 1;
    /**
     * True means the next result replaces the list contents, false means it is appended to them.
     */
    private boolean action = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayManager.initialize(this);
        setContentView(R.layout.activity_query_case);
        // Must come after setContentView so the annotated views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = getApplicationContext();
        dataList = new ArrayList<>();
        // The adapter gets the same list instance, so the handler's updates to dataList are what
        // it displays.
        adapter = new QueryCaseAdapter(mContext, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets to replace mode, so the list is cleared and refilled rather
                // than appended to.
                pageNo = 1;
                action = true;
                // The network call blocks, so it runs off the main thread; its result comes back
                // through the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connectByGet(phoneNumber, pageNo);
                    }
                }).start();
            }
        });
    }

    @OnClick({R.id.img_btn_back, R.id.btn_search, R.id.edit_search})
    public void onClick(View view) {
        // edit_search is bound but has no case, so clicks on the text field do nothing here.
        switch (view.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.btn_search:
                // Stored in the field so a later pull-to-refresh repeats the same query.
                phoneNumber = editText.getText().toString().trim();
                pageNo = 1;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connectByGet(phoneNumber, pageNo);
                    }
                }).start();
                break;
        }
    }

    // Always requests the first page with a large page size; the result is posted to the handler
    public void connectByGet(String phoneNumber, int pageNo) {
        URL url;
        HttpURLConnection httpURLConnection = null;
        BufferedReader reader = null;
        String result = null;
        try {
            // The phone number is URL-encoded as UTF-8, so spaces or symbols in the input do not
            // break the query string.
            String path = NetWork.server("http://203.0.113.10:6002/eGovaStatV13/egova/rec/api/getreclistbytel.htm?tel=")
                    + URLEncoder.encode(phoneNumber, "utf-8") + "&pageNo=1&pageSize=10000";
            url = new URL(path);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each give up after 6000 ms, which lands in the catch and
            // leaves result null.
            httpURLConnection.setConnectTimeout(6000);
            httpURLConnection.setReadTimeout(6000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            // Any status other than 200 also leaves result null, which the handler reports as a
            // failed query.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
                StringBuffer stringBuffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator, which is harmless for a JSON body.
                    stringBuffer.append(line);
                }
                result = stringBuffer.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Message what is 1 and obj is the body: null on error, "" for an empty 200 body,
        // otherwise the text.
        Message message = handler.obtainMessage(1, result);
        handler.sendMessage(message);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ends the pull-to-refresh spinner whether or not the query succeeded.
            if (refreshLayout.isRefreshing())
                refreshLayout.finishRefresh();
            if (msg != null) {
                String data = (String) msg.obj;
                // Examples: null gives cases null and the failure toast; "" gives a toast and
                // leaves the list untouched; {"success":false} gives an empty list, so the list
                // clears and noResult shows.
                List<Case> cases = data == null || data.equals("") ? null : doJson(data);
                if ("".equals(data)) {
                    Toast.makeText(mContext, "已加载全部", Toast.LENGTH_SHORT).show();
                } else if (cases == null) {
                    // 查询失败时不留上一次查询的结果
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "查询失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (action) {
                        dataList.clear();
                        dataList.addAll(cases);
                    } else {
                        dataList.addAll(cases);
                    }
                    // Toggles between the list and the noResult view depending on whether any
                    // cases remain.
                    if (dataList != null && dataList.size() != 0) {
                        noResult.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        adapter.setData(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        noResult.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }
        }
    };


    private static List<Case> doJson(String s) {
        List<Case> list = new ArrayList<>();
        Case item;
        try {
            JSONObject jsonObject = new JSONObject(s);
            // org.json getString turns a boolean true into "true", so both a boolean and a string
            // flag pass this check.
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                // Expects the cases under data.data; any other success value yields an empty list,
                // not null.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                    item = new Case();
                    // Every field is required, so one missing key in any item throws and the whole
                    // parse returns null.
                    item.setTaskNum(jsonObject1.getString("taskNum"));
                    item.setRecID(jsonObject1.getString("recID"));
                    item.setHumanName(jsonObject1.getString("humanName"));
                    item.setTel(jsonObject1.getString("tel"));
                    item.setEventDesc(jsonObject1.getString("eventDesc"));
                    item.setCreateTime(jsonObject1.getString("createTime"));
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    public class QueryCaseAdapter extends BaseAdapter {
        List<Case> dataList = new ArrayList<>();
        Context mContext;

        public QueryCaseAdapter(Context context, List<Case> list) {
            this.mContext = context;
            this.dataList = list;
        }

        public void setData(List<Case> list) {
            // Only swaps the reference; callers still have to call notifyDataSetChanged.
            this.dataList = list;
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
            // Ids are positions, not record ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Viewholder viewholder = null;
            Case data = dataList.get(position);
            // Rows are inflated once and then recycled, with their views cached in the tag through
            // Viewholder.
            if (convertView == null) {
                viewholder = new Viewholder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.query_case_listview_item, null);
                viewholder.taskNum = (TextView) convertView.findViewById(R.id.taskNum);
                viewholder.recID = (TextView) convertView.findViewById(R.id.recID);
                viewholder.humanName = (TextView) convertView.findViewById(R.id.humanName);
                viewholder.createTime = (TextView) convertView.findViewById(R.id.createTime);
                viewholder.eventDesc = (TextView) convertView.findViewById(R.id.eventDesc);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }
            viewholder.taskNum.setText(data.getTaskNum());
            viewholder.recID.setText(data.getRecID());
            viewholder.humanName.setText(data.getHumanName());
            viewholder.createTime.setText(data.getCreateTime());
            viewholder.eventDesc.setText(data.getEventDesc());
            return convertView;
        }

        public class Viewholder {
            TextView taskNum;
            TextView recID;
            TextView humanName;
            TextView createTime;
            TextView eventDesc;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(QueryCaseActivity.this, HightEventItemActivity.class);
        // recID must be a decimal integer string, or parseInt throws; the position indexes
        // dataList directly, matching what the adapter shows.
        intent.putExtra("itemId", Integer.parseInt(dataList.get(position).getRecID()));
        startActivity(intent);
    }
}
