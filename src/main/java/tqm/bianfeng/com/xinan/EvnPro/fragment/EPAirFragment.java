/*
 * Shows air-quality readings: when the view is created it fetches current readings for a list and
 * an AQI gauge, and fetches one pollutant's recent hourly readings for a line chart. initZTData
 * fills the shared lists field and hands it to a new StainAdapter, whose constructor also fills
 * the fragment's types map that getView reads for row names. getAirquery posts a JSON request and
 * passes the reply list to initChat; the radio group reruns it with another pollutant ID and opens
 * a progress dialog that the request callbacks dismiss. Both subscriptions are added to
 * compositeSubscription, and the views must be bound before either request is made.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.ArcProgress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.Dialog.CustomProgress;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.Pollutants;
import tqm.bianfeng.com.xinan.pojo.ZTList;
import tqm.bianfeng.com.xinan.pojo.ZTResult;

public class EPAirFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = EPAirFragment.class.getName();
    @BindView(R.id.list_ep_bad)
    ListView listView;
    @BindView(R.id.arcProgress_ep)
    ArcProgress arcProgress_ep;
    @BindView(R.id.tv_aqi_progress)
    TextView aqiProgress;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.horizontalchart)
    LineChartView horizontalchart;

    private StainAdapter adapter;
    /**
     * The adapter keeps this same list object rather than a copy of it, so clearing and refilling
     * it changes what an existing adapter shows.
     */
    private List<ZTList> lists = new ArrayList<>();
    CustomProgress progress = null;
    /**
     * Maps a type code to its display name; it stays empty until the first StainAdapter is built,
     * and a code missing from it gives a row with no name.
     */
    Map<String, String> types = new HashMap<>();

    public static EPAirFragment newInstance() {
        EPAirFragment fragment = new EPAirFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ep_air, container, false);
        // Binding has to come first, because the callbacks started below write to the bound views.
        ButterKnife.bind(this, view);
        initZTData();
        radioGroup.setOnCheckedChangeListener(this);
        // Loads the chart with ID "7", the same ID the AQI radio button sends, so the first chart
        // matches that button.
        getAirquery("7");
        return view;
    }

    public void initZTData() {
        Subscription s = NetWork.getZTService().getPMairreal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZTResult>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                    }

                    @Override
                    public void onNext(ZTResult ztResult) {
                        // The cast is unchecked and happens before getSuccess is tested, so the
                        // items are assumed to be ZTList whatever the reply says.
                        List<ZTList> list = (List<ZTList>) ztResult.getData().getList();
                        if (ztResult.getSuccess()) {
                            // The list is refilled, not appended to, when the view is created again.
                            lists.clear();
                            for (ZTList zt : list) {
                                // Readings of type AP, WD, WS, TP and HU are kept out of the list;
                                // every other type, AQI included, is listed.
                                if (!zt.getTYPE().equals("AP") && !zt.getTYPE().equals("WD")
                                        && !zt.getTYPE().equals("WS") && !zt.getTYPE().equals("TP")
                                        && !zt.getTYPE().equals("HU"))
                                    lists.add(zt);
                                // The AQI entry also drives the gauge: its value, truncated to an
                                // int for the progress, picks a band by the upper bounds 50, 100,
                                // 150, 200 and 300. For example 120 is over 100 and at most 150,
                                // so the third band's text and orange colour apply. A value of 0
                                // or below matches no branch and leaves the gauge's previous text
                                // and colours.
                                if (zt.getTYPE().equals("AQI")) {
                                    aqiProgress.setText(zt.getVALUE() + "");
                                    arcProgress_ep.setProgress((int) zt.getVALUE());
                                    arcProgress_ep.setSuffixText("");
                                    if (zt.getVALUE() > 0 && zt.getVALUE() <= 50) {
                                        arcProgress_ep.setBottomText("优");
                                        arcProgress_ep.setFinishedStrokeColor(getResources().getColor(R.color.ep_green_bg_color));
                                        arcProgress_ep.setUnfinishedStrokeColor(getResources().getColor(R.color.ep_green_bg_color));
                                    } else if (zt.getVALUE() > 50 && zt.getVALUE() <= 100) {
                                        arcProgress_ep.setBottomText("良");
                                        arcProgress_ep.setFinishedStrokeColor(getResources().getColor(R.color.ep_yellow_bg_color));
                                        arcProgress_ep.setUnfinishedStrokeColor(getResources().getColor(R.color.ep_yellow_bg_color));
                                    } else if (zt.getVALUE() > 100 && zt.getVALUE() <= 150) {
                                        arcProgress_ep.setBottomText("轻度污染");
                                        arcProgress_ep.setFinishedStrokeColor(getResources().getColor(R.color.ep_orange_bg_color));
                                        arcProgress_ep.setUnfinishedStrokeColor(getResources().getColor(R.color.ep_orange_bg_color));
                                    } else if (zt.getVALUE() > 150 && zt.getVALUE() <= 200) {
                                        arcProgress_ep.setBottomText("中度污染");
                                        arcProgress_ep.setFinishedStrokeColor(getResources().getColor(R.color.ep_red_bg_color));
                                        arcProgress_ep.setUnfinishedStrokeColor(getResources().getColor(R.color.ep_red_bg_color));
                                    } else if (zt.getVALUE() > 200 && zt.getVALUE() <= 300) {
                                        arcProgress_ep.setBottomText("重度污染");
                                        arcProgress_ep.setFinishedStrokeColor(getResources().getColor(R.color.ep_purple_bg_color));
                                        arcProgress_ep.setUnfinishedStrokeColor(getResources().getColor(R.color.ep_purple_bg_color));
                                    } else if (zt.getVALUE() > 300) {
                                        arcProgress_ep.setBottomText("严重污染");
                                        arcProgress_ep.setFinishedStrokeColor(getResources().getColor(R.color.ep_maroon_bg_color));
                                        arcProgress_ep.setUnfinishedStrokeColor(getResources().getColor(R.color.ep_maroon_bg_color));
                                    }
                                }
                                if (zt.getTYPE().equals("TP")) {
                                }
                                if (zt.getTYPE().equals("HU")) {
                                }
                            }
                            Log.i("stain", "onNext" + lists.toString());
                            // A new adapter is built on each successful reply, which also refills
                            // the types map before the rows are drawn.
                            adapter = new StainAdapter(lists, getActivity());
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                });

        compositeSubscription.add(s);
    }

    /**
     * Requests readings for one pollutant between the same clock time a day ago and now; the ID is
     * sent exactly as the string passed in.
     */
    private void getAirquery(String pollutantID) {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String endTime = df.format(date);        // new Date()为获取当前系统时间
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // Subtracting through the calendar rolls back across month and year boundaries, so the
        // start is always one calendar day before the end.
        cal.add(Calendar.DAY_OF_MONTH, -1);  //往前推一天
        date = cal.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = formatter.format(date);
        final JSONObject root = new JSONObject();
        JSONObject param = new JSONObject();
        // If a put fails the exception is only printed and the request is still sent with whatever
        // root holds by then.
        try {
            param.put("pollutantID", pollutantID);
            param.put("startTime", startTime);
            param.put("endTime", endTime);
            root.put("appCode", "xinanzz");
            root.put("serviceCode", "airhourquery");
            root.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Subscription s = NetWork.getZTService2(root).getAirhourquery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZTResult>() {

                    @Override
                    public void onCompleted() {
                        // progress stays null until a radio button is pressed, hence the null
                        // check. onError dismisses it too.
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ZTResult ztResult) {
                        // The reply list is cast to Pollutants items and drawn at once; each reply
                        // replaces the chart data rather than adding to it.
                        List<Pollutants> pollutants = (List<Pollutants>) ztResult.getData().getList();
                        initChat(horizontalchart, pollutants);
                    }
                });
        compositeSubscription.add(s);
    }

    /**
     * Draws each reading as a point whose x is its index and whose y is its value, labelled with
     * the value truncated to an int, and labels the x axis with the hour cut from TIME. The bounds
     * are set by hand after automatic viewport calculation is turned off. An empty list gives no
     * lines and a viewport of zero width and height.
     */
    public void initChat(LineChartView horizontalchart, List<Pollutants> info) {

        int numValues = info.size();
        float maxValue = 0;
        // maxValue starts at 0, so readings at or below 0 never change it and the chart top is
        // then 0.
        for (Pollutants pollutants : info) {
            if (pollutants.getVALUE() > maxValue)
                maxValue = (float) pollutants.getVALUE();
        }

        List<AxisValue> axisValues = new ArrayList<AxisValue>(); //x轴

        List<PointValue> pointValues = new ArrayList<PointValue>();
        List<PointValue> pointValues2 = new ArrayList<>();
        List<PointValue> pointValues3 = new ArrayList<>();
        List<Line> lines = new ArrayList<Line>();

        for (int i = 0; i < numValues; i++) {
            Pollutants model = info.get(i);
            PointValue entry = new PointValue(i, (float) model.getVALUE());
            entry.setLabel((int) model.getVALUE() + "");
            pointValues.add(entry);
            // Characters 11 and 12 of a TIME formatted like yyyy-MM-dd HH:mm:ss are the hour, so
            // an hour of 14 gives the label 14时; a TIME shorter than 13 characters throws
            // StringIndexOutOfBoundsException.
            axisValues.add(new AxisValue(i).setLabel(model.getTIME().substring(11, 13) + "时"));
            Line line = new Line(pointValues);
            line.setColor(Color.parseColor("#90E16B")).setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
        }

        LineChartData data = new LineChartData(lines);
        Axis axisX = new Axis(axisValues);
        data.setAxisXBottom(axisX);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(Color.parseColor("#90E16B"));
        data.setValueLabelTextSize(10);
        horizontalchart.setLineChartData(data);
        horizontalchart.setScrollEnabled(true);
        // Turned off so the chart keeps the bounds set below instead of recomputing them from the
        // data.
        horizontalchart.setViewportCalculationEnabled(false);
        horizontalchart.setZoomEnabled(false);

        // Bounds are left 0, top twice the largest reading, right one past the point count, bottom
        // 0. For example, 24 readings peaking at 80 give x 0–25 and y 0–160; CO readings peaking at
        // 0.9 give y 0–1.8.
        Viewport v = new Viewport(0, maxValue * 2, info.size() + 1, 0);
        horizontalchart.setMaximumViewport(v);
        horizontalchart.setCurrentViewport(v);
        horizontalchart.invalidate();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.AQI:
                progress = CustomProgress.show(getActivity(), "加载中...", true, null);
                getAirquery("7");
                break;
            case R.id.PM2_5:
                progress = CustomProgress.show(getActivity(), "加载中...", true, null);
                getAirquery("6");
                break;
            case R.id.SO2:
                progress = CustomProgress.show(getActivity(), "加载中...", true, null);
                getAirquery("1");
                break;
            case R.id.NO2:
                progress = CustomProgress.show(getActivity(), "加载中...", true, null);
                getAirquery("2");
                break;
            case R.id.PM10:
                progress = CustomProgress.show(getActivity(), "加载中...", true, null);
                getAirquery("5");
                break;
            case R.id.CO:
                progress = CustomProgress.show(getActivity(), "加载中...", true, null);
                getAirquery("3");
                break;
            case R.id.O3:
                progress = CustomProgress.show(getActivity(), "加载中...", true, null);
                getAirquery("4");
                break;
            default:
                break;
        }
    }

    /**
     * Lists the filtered current readings, one row per entry with a display name looked up in the
     * fragment's types map and the raw value.
     */
    public class StainAdapter extends BaseAdapter {
        private List<ZTList> dataList;
        //定义布局解释器
        private LayoutInflater inflater;

        /**
         * Leaves dataList and inflater null; getCount then returns 0, so no row is ever requested
         * from such an adapter.
         */
        public StainAdapter() {
        }

        /**
         * Fills the enclosing fragment's types map, not one of its own; repeated puts overwrite
         * the same seven keys, so building an adapter per reply never grows the map.
         */
        public StainAdapter(List<ZTList> dataList, Context context) {
            this.dataList = dataList;
            inflater = LayoutInflater.from(context);
            types.put("SO2", "二氧化硫");
            types.put("NO2", "二氧化氮");
            types.put("CO", "一氧化碳");
            types.put("O3", "臭氧");
            types.put("PM10", "可吸入颗粒物");
            types.put("PM25", "细颗粒物");
            types.put("AQI", "空气质量");
        }


        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public ZTList getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView; a type with no entry in types
            // yields a null name, which shows as empty text.
            View view = inflater.inflate(R.layout.item_ep_list, null);
            ZTList item = getItem(position);
            TextView tvName = (TextView) view.findViewById(R.id.tv_ep_type);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_ep_val);
            tvName.setText(types.get(item.getTYPE()));
            tvValue.setText(String.valueOf(item.getVALUE()));
            return view;
        }
    }
}
