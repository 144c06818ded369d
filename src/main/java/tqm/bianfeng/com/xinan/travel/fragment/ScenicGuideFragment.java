/*
 * Fetches and shows a tourism dashboard: visitor counts over time for each sight, visitors by home
 * province, sight saturation, and live parking data. onCreateView binds the views and starts the
 * requests. The time-series request runs first and starts the saturation request when it completes
 * or fails, while the province and parking requests run alongside it. Rx results arrive on the
 * main thread and become spinner entries, a line chart, a pie chart with a legend list, a column
 * chart and a list adapter. Parking data comes through a Volley queue that is stopped in
 * onDestroy. Each completion or error callback, and the parking response, stops the host
 * activity's refresh indicator.
 */
package tqm.bianfeng.com.xinan.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Activity.TravelActivity;
import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.CustomView.AutoHeightLayoutManager;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.LYModel.ParkInfo;
import tqm.bianfeng.com.xinan.pojo.ScenicSaturation;
import tqm.bianfeng.com.xinan.pojo.Sign24List;
import tqm.bianfeng.com.xinan.pojo.Sign24Saturation;
import tqm.bianfeng.com.xinan.pojo.VistorProvince;
import tqm.bianfeng.com.xinan.travel.adapter.TrafficFlowAdapter;
import tqm.bianfeng.com.xinan.travel.adapter.TravelSDPieListAdapter;

public class ScenicGuideFragment extends BaseFragment {
    @BindView(R.id.travel_spinner)
    Spinner travel_spinner;
    @BindView(R.id.tv_warning)
    TextView tv_warning;
    @BindView(R.id.pie_radio)
    RadioButton pieRadio;
    @BindView(R.id.chart_radio)
    RadioButton chartRadio;
    @BindView(R.id.pie_lin)
    LinearLayout pieLin;
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.pie_chart)
    PieChartView pieChart;
    @BindView(R.id.pie_list)
    RecyclerView pieList;
    @BindView(R.id.listView_stauration)
    ListView listView;
    @BindView(R.id.parking_list_view)
    ListView parkingListView;
    @BindView(R.id.horizontalchart)
    LineChartView horizontalchart;

    private RequestQueue queue;
    @BindView(R.id.scenic_spot_name_txt)
    TextView scenic_spot_name_txt;

    /**
     * Cast from getActivity, so the host must be a TravelActivity or onCreateView throws
     * ClassCastException. Every network callback calls stopRefreshing on it.
     */
    TravelActivity travelActivity;
    SaturationAdapter adapter;
    /**
     * One entry per sight id, grouped from the time-series readings. Its order is the spinner's
     * order, so a spinner position indexes straight into this list.
     */
    List<Sign24List> datas = new ArrayList<>();
    /**
     * Holds the column chart model last built by initColumnChart.
     */
    ColumnChartData data;


    /**
     * Palette indexed by position in the province list. The pie and column charts both use
     * color[i] for entry i, so a province has the same color in both views.
     */
    int[] color = {R.color.travelcoler8, R.color.travelcoler2, R.color.travelcoler5,
            R.color.travelcoler4, R.color.hot_bg, R.color.travelcoler1, R.color.travelcoler3,
            R.color.travelcoler7, R.color.travelcoler6, R.color.orange_light, R.color.travelcoler4,};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_scenic_guide, container, false);
        ButterKnife.bind(this, view);
        // Taken before the requests start because their callbacks call stopRefreshing on it.
        travelActivity = (TravelActivity) getActivity();
        // Also leads to the saturation request once this one ends, whether it succeeded or failed.
        getSign24Saturation();
        // The pie and column views are shown or hidden only through showOrHide, which runs on a
        // radio click, not here.
        pieRadio.setChecked(true);
        getVistorProvince();
        getTrafficFlow();

        return view;
    }

    /**
     * Requests the visitor time series, groups it in initData and fills the spinner. getSaturation
     * is called from both onCompleted and onError, so the saturation list is requested after this
     * call ends either way.
     */
    public void getSign24Saturation() {
        // A fresh list, so a repeated refresh does not add groups onto the previous result.
        datas = new ArrayList<>();
        Subscription subscription = NetWork.getLYService3()
                .queryVisitorTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Sign24Saturation>>() {
                    @Override
                    public void onCompleted() {
                        getSaturation();
                        travelActivity.stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                        travelActivity.stopRefreshing();
                        getSaturation();
                    }

                    @Override
                    public void onNext(List<Sign24Saturation> result) {
                        Log.d("ContentValues", "jinquonNext: " + result.toString());
                        initData(result);
                    }
                });
        // Registered with the compositeSubscription inherited from BaseFragment.
        compositeSubscription.add(subscription);
    }


    /**
     * Groups readings by sight id in arrival order. A new id gets a Sign24List whose total starts
     * at that reading's staynum. Later readings with the same id are appended and their staynum is
     * added to the total. Example: readings (id 1, 10), (id 2, 5), (id 1, 7) give id 1 with two
     * readings and total 17, and id 2 with one reading and total 5. A reading with the excluded
     * sight name never starts a group, so every group holds at least one reading.
     */
    private void initData(List<Sign24Saturation> result) {

        for (Sign24Saturation item : result) {
            Sign24List model = new Sign24List();
            boolean isExisted = false;
            for (Sign24List sub : datas) {
                // Linear search of the groups built so far; the first match wins.
                if (sub.getSightid() == item.getSightid()) {
                    //如果列表中存在
                    isExisted = true;
                    model = sub;
                    break;
                }
            }
            if (!isExisted) {
                if (!item.getSightName().equals("青要山")) {
                    //如果不存在
                    model.setSightid(item.getSightid());
                    model.setSightName(item.getSightName());
                    model.getList().add(item);
                    model.setTotal(item.getStaynum());
                    datas.add(model);
                }

            } else {
                //如果存在
                model.getList().add(item);
                model.setTotal(model.getTotal() + item.getStaynum());
            }
        }
        for (Sign24List i : datas) {
            Log.d("ContentValues", i.getSightName() + "initData: " + i.getTotal());
        }
        // The spinner is rebuilt from the whole grouping after every onNext.
        initList();
    }

    /**
     * Builds the spinner labels from datas in the same order, so spinner position i is
     * datas.get(i). Once it has an adapter, a Spinner normally reports its first item as selected,
     * so the first sight's chart and warning appear without a tap.
     */
    private void initList() {
        String[] spinnerList = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            spinnerList[i] = datas.get(i).getSightName();
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, spinnerList);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        travel_spinner.setAdapter(arrayAdapter);
        travel_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (datas != null) {
                    Sign24List model = datas.get(position);
                    // Every group holds at least one reading, so get(0) exists. The warning shows
                    // only the first reading's innum.
                    tv_warning.setText("预警值：" + model.getList().get(0).getInnum());
                    scenic_spot_name_txt.setText(model.getSightName());
                    initChart(horizontalchart, model);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Plots one point per reading, with the reading's index as x and its staynum as y. The x label
     * is characters 10 to 15 of starttime, so starttime must be at least 16 characters long.
     */
    private void initChart(LineChartView lineChartView, Sign24List model) {
        int numValues = model.getList().size();
        // The floor of 5 keeps a usable y range when every count is small.
        int maxY = 5;
        for (Sign24Saturation sub : model.getList()) {
            if (sub.getStaynum() > maxY) {
                maxY = sub.getStaynum();
            }
        }
        Log.d("max", model.getSightid() + "initChrt: " + maxY);
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        //折线的点
        List<PointValue> values = new ArrayList<PointValue>();
        //折线
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < numValues; ++i) {
            Sign24Saturation item = model.getList().get(i);
            //X轴是索引，Y轴是停留人数
            PointValue pointValue = new PointValue(i, item.getStaynum());
            pointValue.setLabel(item.getStaynum() + "");
            values.add(pointValue);
            // AxisValue:X轴上的值，label：X轴上的文字显示
            axisValues.add(new AxisValue(i).setLabel(item.getStarttime().substring(10, 16)));

            //初始化线
            Line line = new Line(values);
            line.setColor(getActivity().getResources().getColor(R.color.chengguan_blue));
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(true);//平滑曲线
            line.setFilled(false);
            line.setHasLabels(false);//点上显示数字
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);//点是否画出
            line.setHasLabels(true);
            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        //坐标轴
        data.setAxisXBottom(new Axis(axisValues));
        data.setAxisYLeft(new Axis().setHasLines(true));

        // 设置行为属性：可滑动，不可缩放
        lineChartView.setLineChartData(data);
        lineChartView.setScrollEnabled(true);
        lineChartView.setViewportCalculationEnabled(false);//视图窗口比例是否不变，一般为true，要改变为false
        lineChartView.setZoomEnabled(false);

        // The arguments are left, top, right, bottom: x runs from 0 to the reading count and y
        // from 0 to twice the peak. Example: staynums 3, 12, 8 give maxY 12, so y runs 0 to 24 and
        // x runs 0 to 3. When all counts are 5 or less, y runs 0 to 10.
        Viewport viewport = new Viewport(0, maxY * 2, numValues, 0);
        //如果填充了属性，视图窗口将会自动放到指定位置
        lineChartView.setMaximumViewport(viewport);
        //设置视图窗口
        lineChartView.setCurrentViewport(viewport);

        lineChartView.invalidate();

    }


    /**
     * Both radios lead to the same check. A radio button updates its checked state before its
     * click listener runs, so showOrHide sees the new choice.
     */
    @OnClick({R.id.pie_radio, R.id.chart_radio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pie_radio:
                showOrHide();
                break;
            case R.id.chart_radio:
                showOrHide();
                break;
        }
    }

    /**
     * Shows the pie group when pieRadio is checked and the column chart otherwise, so after each
     * call exactly one of the two is visible.
     */
    public void showOrHide() {
        if (pieRadio.isChecked()) {
            chart.setVisibility(View.GONE);
            pieLin.setVisibility(View.VISIBLE);
        } else {
            chart.setVisibility(View.VISIBLE);
            pieLin.setVisibility(View.GONE);
        }
    }

    /**
     * 游客来源省份数据
     */
    public void getVistorProvince() {
        // A single result feeds the pie chart, its legend list and the column chart, so all three
        // show the same provinces in the same order.
        Subscription subscription = NetWork.getLYService()
                .getVistorProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VistorProvince>>() {
                    @Override
                    public void onCompleted() {
                        travelActivity.stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                        travelActivity.stopRefreshing();
                    }

                    @Override
                    public void onNext(List<VistorProvince> result) {
                        Log.d("ContentValues", "onNext: " + result.toString());
                        initPieChart(result);
                        initPieList(result);
                        initColumnChart(result);

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Each slice's value is the entry's label with its last character removed, parsed as a float.
     * For example, a label of 12.5 followed by one suffix character gives a slice of 12.5.
     * Float.valueOf throws NumberFormatException if what remains is not a number.
     */
    private void initPieChart(List<VistorProvince> result) {
        int numValues = result.size();
        List<SliceValue> values = new ArrayList<SliceValue>();
        for (int i = 0; i < numValues; ++i) {
            VistorProvince model = result.get(i);
            float proportion = Float.valueOf(model.getLabel().substring(
                    0, model.getLabel().length() - 1));
            SliceValue sliceValue = new SliceValue(proportion, getResources()
                    .getColor(color[i]));
            sliceValue.setLabel("" + proportion);
            values.add(sliceValue);
        }
        PieChartData piedata = new PieChartData(values);
        piedata.setHasLabels(true);
        piedata.setHasLabelsOnlyForSelected(false);
        piedata.setHasLabelsOutside(false);
        piedata.setHasCenterCircle(false); // 是否是环形显示
        pieChart.setPieChartData(piedata);
        pieChart.setCircleFillRatio(1); // 设置饼图的绘制区域占该View范围的比例，范围：[0,1]
    }

    private void initPieList(List<VistorProvince> result) {
        Log.d("ContentValues", "initPieList: " + result.toString());
        // The adapter and layout manager are replaced on every response.
        TravelSDPieListAdapter travelSDPieListAdapter = new TravelSDPieListAdapter(getActivity(), result);
        pieList.setLayoutManager(new AutoHeightLayoutManager(getActivity()));
        pieList.setAdapter(travelSDPieListAdapter);
    }

    /**
     * Builds one column per province, each with a single subcolumn whose height and label are the
     * entry's number. The x label is the first two characters of the province name, so every name
     * must have at least two characters.
     */
    private void initColumnChart(List<VistorProvince> result) {
        int numColumns = result.size();

        List<AxisValue> axisValuesX = new ArrayList<>();
        List<AxisValue> axisValuesY = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < numColumns; ++i) {
            VistorProvince model = result.get(i);
            List<SubcolumnValue> values = new ArrayList<>();
            int c = getResources().getColor(color[i]);
            SubcolumnValue subcolumnValue = new SubcolumnValue(model.getNumber(), c);
            subcolumnValue.setLabel(model.getNumber() + "");
            values.add(subcolumnValue);
            axisValuesX.add(new AxisValue(i).setLabel(model.getProvience().substring(0, 2)));
            columns.add(new Column(values).setHasLabels(true)
                    .setHasLabelsOnlyForSelected(false));
        }
        data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(axisValuesX).setTextSize(12));

        data.setAxisYLeft(new Axis().setHasLines(true).setTextSize(10));
        chart.setValueSelectionEnabled(false);
        chart.setColumnChartData(data);
    }

    /**
     * 景区饱和度数据
     */
    public void getSaturation() {
        // The result is filtered by sight name before the adapter is built. Each response creates
        // a new SaturationAdapter in place of the previous one.
        Subscription subscription = NetWork.getLYService3()
                .queryVisitorSaturation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ScenicSaturation>>() {
                    @Override
                    public void onCompleted() {
                        travelActivity.stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                        travelActivity.stopRefreshing();
                    }

                    @Override
                    public void onNext(List<ScenicSaturation> result) {
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).getSightName().equals("青要山")) {
                                result.remove(i);
                            }
                        }
                        adapter = new SaturationAdapter(result, getActivity());
                        adapter.notifyDataSetChanged();
                        listView.setAdapter(adapter);
                        listView.setDivider(null);
                        DisplayUtil.setListViewHeightBasedOnChildren(listView, adapter);

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Shows one row per ScenicSaturation: the name, a progress bar, the count as
     * (staynum/saturation) and a percentage to two decimals. The no-argument constructor leaves
     * dataList null, which getCount reports as zero rows.
     */
    public class SaturationAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<ScenicSaturation> dataList;

        public SaturationAdapter() {

        }

        public SaturationAdapter(List<ScenicSaturation> dataList, Context mContext) {
            this.dataList = dataList;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public ScenicSaturation getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; rows have no other key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View view = inflater.inflate(R.layout.item_stauration_list, null);

            ScenicSaturation model = getItem(position);
            TextView tv_jq_name = (TextView) view.findViewById(R.id.tv_jq_name);
            ProgressBar pb_jq_stauration = (ProgressBar) view.findViewById(R.id.pb_jq_stauration);
            TextView tv_jq_progress = (TextView) view.findViewById(R.id.tv_jq_progress);
            TextView tv_jq_num = (TextView) view.findViewById(R.id.tv_jq_num);
            tv_jq_name.setText(model.getSightName());
            // Progress is rounded up to a whole percent: 45 of 200 is 22.5, which shows as 23.
            // With saturation 0 there is nothing to measure against, and the row shows 0.
            // setProgress clamps the value to the bar's max.
            int progress = model.getSaturation() == 0 ? 0 : (int) Math.ceil(model.getStaynum() * 100.0
                    / model.getSaturation());
            pb_jq_stauration.setProgress(progress);
            tv_jq_num.setText("(" + model.getStaynum() + "/" + model.getSaturation() + ")");
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            // Uses the same ratio as the bar, but kept to two decimals instead of rounded up. For
            // example, 1 of 3 shows 33.33% while the bar shows 34. Saturation 0 shows 0.00%.
            String percent = df.format(model.getSaturation() == 0 ? 0 : (float) (model.getStaynum() * 100) / model.getSaturation());//返回的是String类型
            tv_jq_progress.setText(percent + "%");
            return view;


        }
    }

    /**
     * 停车场实时数据
     */
    public void getTrafficFlow() {

        // One queue serves every call. onDestroy cancels the requests tagged with this
        // fragment and stops the queue.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity());
        }

        // Each response builds a new adapter, so a refresh replaces the parking list instead of
        // adding to it.
        StringRequest request = new StringRequest
                (Request.Method.GET, NetWork.server("http://api.tongtongtingche.com.cn/Interface/xazhly/parkinfo"),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                travelActivity.stopRefreshing();
                                // If the JSON is malformed, doJson returns whatever entries it
                                // parsed before the failure, which may be none.
                                List<ParkInfo> dataList = doJson(response);
                                ParkInfo first = new ParkInfo();
                                // A blank ParkInfo goes in at index 0, ahead of the parsed parks,
                                // so the adapter always receives at least one entry.
                                dataList.add(0,first);
                                TrafficFlowAdapter adapter = new TrafficFlowAdapter(getActivity(), dataList);
                                parkingListView.setAdapter(adapter);
                                parkingListView.setDivider(null);
                                DisplayUtil.setListViewHeightBasedOnChildren(parkingListView, adapter);

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        travelActivity.stopRefreshing();

                    }
                });
        // 标记请求，便于在onDestroy中取消
        request.setTag(this);
        queue.add(request);
    }

    /**
     * Reads the parkInfos array inside data and copies ten fields from each element. Every field
     * is required: getString and getInt throw JSONException when a key is missing or cannot be
     * read as that type. The exception ends the loop, and the list keeps the elements read before
     * it.
     */
    private List<ParkInfo> doJson(String result) {

        List<ParkInfo> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            JSONObject objectData = object.getJSONObject("data");
            JSONArray parkInfos = objectData.getJSONArray("parkInfos");
            for (int i = 0; i < parkInfos.length(); i++) {
                ParkInfo item = new ParkInfo();
                JSONObject itemObject = (JSONObject) parkInfos.get(i);
                item.setPark_code(itemObject.getString("park_code"));
                item.setPark_name(itemObject.getString("park_name"));
                item.setPark_address(itemObject.getString("park_address"));
                item.setPark_type(itemObject.getInt("park_type"));
                item.setOpen_time(itemObject.getString("open_time"));
                item.setCharge_criterion(itemObject.getString("charge_criterion"));
                item.setSpace_total(itemObject.getInt("space_total"));
                item.setSpace_empty(itemObject.getInt("space_empty"));
                item.setScenic_name(itemObject.getString("scenic_name"));
                item.setId(itemObject.getInt("id"));
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled Volley requests do not deliver, so a parking response that is still pending
        // never reaches the views after this point.
        queue.cancelAll(this);
        queue.stop();
    }
}
