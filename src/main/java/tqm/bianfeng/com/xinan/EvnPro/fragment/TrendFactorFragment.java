/*
 * Shows trend lines for air-quality and weather factors at one monitoring point, in either a
 * 24-hour or a 30-day mode. Worker threads started by initData and getData call a SOAP web service
 * and post each reply to the handler. The handler drops replies whose point code or mode no longer
 * match currentPoint and is24HourData, parses the JSON, gives each point a colour and label,
 * appends the list to linesList, and redraws the SuitLines chart from all of linesList. Checking a
 * factor box requests that factor; unchecking removes its stored list and redraws; changing point
 * or mode clears linesList, resets the boxes to AQI only and requests AQI again. The point picker
 * exists only after a non-empty point list has arrived.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.CustomView.SuitLine.SuitLines;
import tqm.bianfeng.com.xinan.CustomView.SuitLine.Unit;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.PointBean;
import tqm.bianfeng.com.xinan.pojo.PointData;

/**
 * 天气质量趋势因子界面
 */

public class TrendFactorFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Message codes for the handler: the point list, one factor's 24-hour series, and one factor's
     * 30-day series. The worker methods set them and handleMessage switches on them.
     */
    private static final int GET_POINT_TAG = 1;
    private static final int GET_24_HOUR_DATA = 2;
    private static final int GET_30_DAY_DATA = 3;
    @BindView(R.id.ck_control_1)
    CheckBox ck_control_1;
    @BindView(R.id.ck_control_2)
    CheckBox ck_control_2;
    @BindView(R.id.ck_control_3)
    CheckBox ck_control_3;
    @BindView(R.id.ck_control_4)
    CheckBox ck_control_4;
    @BindView(R.id.ck_control_5)
    CheckBox ck_control_5;
    @BindView(R.id.ck_control_6)
    CheckBox ck_control_6;
    @BindView(R.id.ck_control_7)
    CheckBox ck_control_7;
    @BindView(R.id.ck_control_8)
    CheckBox ck_control_8;
    @BindView(R.id.ck_control_9)
    CheckBox ck_control_9;
    @BindView(R.id.ck_control_10)
    CheckBox ck_control_10;
    @BindView(R.id.ck_control_11)
    CheckBox ck_control_11;
    @BindView(R.id.ck_control_12)
    CheckBox ck_control_12;
    @BindView(R.id.btn_picker)
    Button btn_picker;
    @BindView(R.id.btn_24_data)
    RadioButton btn_24_data;
    @BindView(R.id.btn_30_data)
    RadioButton btn_30_data;
    @BindView(R.id.suitlines)
    SuitLines suitlines;

    /**
     * Built by initOptionPicker once the point list has been parsed, and null until then, so the
     * picker button does nothing before that.
     */
    private OptionsPickerView pickerView;
    /**
     * Points parsed from the GetPoints reply. The picker's first-level option index is a direct
     * index into this list.
     */
    private List<PointBean> pointList;
    /**
     * Lines currently drawn, one list per accepted factor reply, in arrival order. The handler
     * appends, unchecking a box removes, and point or mode changes clear it; every change is
     * followed by a full chart rebuild.
     */
    private List<List<PointData>> linesList;
    /**
     * Its code goes out with every factor request and is compared with each reply's code so that
     * late replies for an earlier point are discarded. While it is "all", the weather-factor boxes
     * send no request.
     */
    private PointBean currentPoint = new PointBean("all", "全部");   //站点列表加载前为全部
    /**
     * Selects get24HourData or get30DayData for new requests and decides which reply type the
     * handler keeps. It is also passed into every chart Unit.
     */
    private boolean is24HourData = true;//是否是24小时数据

    //各个因子数据
    private List<PointData> AQI;
    private List<PointData> PM25;
    private List<PointData> PM10;
    private List<PointData> O3;
    private List<PointData> CO;
    private List<PointData> SO2;
    private List<PointData> NO2;
    private List<PointData> VI;
    private List<PointData> SPEED;
    private List<PointData> TA;
    private List<PointData> PA;
    private List<PointData> HU;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend_factor, container, false);
        // Binding has to come before initView, which dereferences the bound views, and initView
        // has to create linesList before initData starts requests whose replies append to it.
        ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }

    /**
     * Creates the empty line list and routes every button and box event to this fragment's onClick
     * and onCheckedChanged.
     */
    private void initView() {
        linesList = new ArrayList<>();

        btn_picker.setOnClickListener(this);
        btn_24_data.setOnClickListener(this);
        btn_30_data.setOnClickListener(this);
        ck_control_1.setOnCheckedChangeListener(this);
        ck_control_2.setOnCheckedChangeListener(this);
        ck_control_3.setOnCheckedChangeListener(this);
        ck_control_4.setOnCheckedChangeListener(this);
        ck_control_5.setOnCheckedChangeListener(this);
        ck_control_6.setOnCheckedChangeListener(this);
        ck_control_7.setOnCheckedChangeListener(this);
        ck_control_8.setOnCheckedChangeListener(this);
        ck_control_9.setOnCheckedChangeListener(this);
        ck_control_10.setOnCheckedChangeListener(this);
        ck_control_11.setOnCheckedChangeListener(this);
        ck_control_12.setOnCheckedChangeListener(this);
    }

    private void initData() {
        // The point list and then the first AQI series are fetched one after the other on a single
        // background thread, because the SOAP calls block. Exceptions are only printed, which
        // leaves the chart empty and, if getPoint failed, the picker unbuilt.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getPoint();
                    // getPoint has already posted its message before this request is sent, so the
                    // handler processes the point list first and moves currentPoint to the first
                    // point. This "all" reply is kept only if that first point's code is also
                    // "all".
                    get24HourData("AQI", "all");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_picker:
                // pickerView stays null until the point list has loaded and was not empty.
                if (pickerView != null)
                    pickerView.show();
                break;
            case R.id.btn_24_data:
                // Changing mode drops every drawn line, resets the boxes to AQI only, and requests
                // AQI for the current point in the new mode. The flag is set before the request so
                // the handler accepts only replies for the new mode.
                is24HourData = true;
                linesList.clear();
                resetCheckBox();
                getData("AQI", currentPoint.getPointCode(), true);
                break;
            case R.id.btn_30_data:
                is24HourData = false;
                linesList.clear();
                resetCheckBox();
                getData("AQI", currentPoint.getPointCode(), false);
                break;
        }
    }

    /**
     * Returns the boxes to the state that matches a fresh chart showing only AQI.
     */
    private void resetCheckBox() {
        //调用方自己请求AQI，勾选时不再触发请求
        ck_control_1.setOnCheckedChangeListener(null);
        ck_control_1.setChecked(true);
        ck_control_1.setOnCheckedChangeListener(this);
        // These boxes keep their listener, so each one that was checked fires onCheckedChanged
        // with false, removes its line and redraws. Boxes that were already unchecked fire
        // nothing, because setChecked only notifies on a change of state.
        ck_control_2.setChecked(false);
        ck_control_3.setChecked(false);
        ck_control_4.setChecked(false);
        ck_control_5.setChecked(false);
        ck_control_6.setChecked(false);
        ck_control_7.setChecked(false);
        ck_control_8.setChecked(false);
        ck_control_9.setChecked(false);
        ck_control_10.setChecked(false);
        ck_control_11.setChecked(false);
        ck_control_12.setChecked(false);
    }

    /**
     * Builds the dialog picker over pointList. It must run only after pointList is set, which the
     * handler guarantees by calling it just after parsing a non-empty list.
     */
    private void initOptionPicker() {
        //条件选择器初始化
        pickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only one level is passed to setPicker, so options1 is the index of the chosen
                // point in pointList.
                Toast.makeText(getActivity(), pointList.get(options1).getPickerViewText(), Toast.LENGTH_SHORT).show();
                btn_picker.setText(pointList.get(options1).getPickerViewText());

                // currentPoint has to change before the request is sent, so the handler's
                // point-code check accepts the new reply and drops any replies still in flight for
                // the old point.
                currentPoint = pointList.get(options1);

                resetCheckBox();
                // Clearing after the reset also drops the AQI line, which the reset leaves in
                // place because box 1 stays checked. The AQI request that follows then adds a
                // fresh one.
                linesList.clear();

                getData("AQI", currentPoint.getPointCode(), is24HourData);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel's current selection to the select listener
                        // above, and the dialog then closes; the cancel icon closes it without
                        // selecting anything.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });

                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#a9cd55"))
                .build();
        // Single-level data: each PointBean's getPickerViewText supplies its row label.
        pickerView.setPicker(pointList);
    }

    //获取全部监测站
    private void getPoint() throws IOException, XmlPullParserException {
        // Calls the parameterless GetPoints operation and posts the reply object unparsed;
        // getPointList parses it later inside handleMessage.
        String URL = NetWork.server("http://203.0.113.10:9875/phone_service/AirData.asmx");
        //命名空间
        String nameSpace = "http://www.service.example/";
        //调用的方法名称
        String methodName = "GetPoints";

        // The SOAP header is a single AirSoapHeader element with UserName and Password children.
        // get24HourData and get30DayData build the same header for every call.
        Element[] header = new Element[1];  //1 代表 Header元素的个数
        header[0] = new Element().createElement(nameSpace, "AirSoapHeader");
        Element UserName = new Element().createElement(nameSpace, "UserName");
        UserName.addChild(Node.TEXT, "YOUR_USERNAME");
        header[0].addChild(Node.ELEMENT, UserName);  //设置要传给Webservice的UserID
        Element PassWord = new Element().createElement(nameSpace, "Password");
        PassWord.addChild(Node.TEXT, "YOUR_PASSWORD");
        header[0].addChild(Node.ELEMENT, PassWord);

        SoapObject request = new SoapObject(nameSpace, methodName);

        // SOAP 1.2 envelope carrying the header and request. With dotNet set, ksoap2 encodes the
        // request in the style a .NET service expects.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        soapEnvelope.headerOut = header;
        soapEnvelope.bodyOut = request;
        soapEnvelope.dotNet = true;

        //调用
        HttpTransportSE ht = new HttpTransportSE(URL);
        //使用call方法调用WebService方法
        ht.call(null, soapEnvelope);
        // call blocks until the reply has been parsed into bodyIn, which is why this method runs
        // only on worker threads.
        SoapObject response = (SoapObject) soapEnvelope.bodyIn;

        // The reply object travels in msg.obj, whereas the factor methods send plain strings in a
        // Bundle.
        Message msg = new Message();
        msg.what = GET_POINT_TAG;
        msg.obj = response;
        handler.sendMessage(msg);
    }

    //处理从WebService返回的数据
    private List<PointBean> getPointList(String result) {
        // Expects a JSON array of objects that each have POINT_CODE and POINT_NAME. An element
        // missing either key stops parsing, but the points read before it are still returned, so a
        // reply that cannot be parsed at all yields an empty list.
        List<PointBean> data = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                PointBean item = new PointBean();

                item.setPointCode(object.getString("POINT_CODE"));
                item.setPointName(object.getString("POINT_NAME"));
                data.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Requests one factor's 24-hour series for one point and posts the JSON text together with the
     * item name and point code. handleMessage needs the item name to route the reply and the point
     * code to discard stale ones.
     */
    private void get24HourData(String itemName, String pointCode) throws IOException, XmlPullParserException {
        String URL = NetWork.server("http://203.0.113.10:9875/phone_service/AirData.asmx");
        //命名空间
        String nameSpace = "http://www.service.example/";
        //调用的方法名称
        String methodName = "WebGetSinglePointSingleItem24HourForPhone";

        Element[] header = new Element[1];  //1 代表 Header元素的个数
        header[0] = new Element().createElement(nameSpace, "AirSoapHeader");
        Element UserName = new Element().createElement(nameSpace, "UserName");
        UserName.addChild(Node.TEXT, "YOUR_USERNAME");
        header[0].addChild(Node.ELEMENT, UserName);  //设置要传给Webservice的UserID
        Element PassWord = new Element().createElement(nameSpace, "Password");
        PassWord.addChild(Node.TEXT, "YOUR_PASSWORD");
        header[0].addChild(Node.ELEMENT, PassWord);

        SoapObject request = new SoapObject(nameSpace, methodName);
        // Item_Name is the factor code chosen in onCheckedChanged, for example "PM25". Point_Code
        // is a PointBean code or "all".
        request.addProperty("Item_Name", itemName);
        request.addProperty("Point_Code", pointCode);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        soapEnvelope.headerOut = header;
        soapEnvelope.bodyOut = request;
        soapEnvelope.dotNet = true;

        //调用
        HttpTransportSE ht = new HttpTransportSE(URL);
        //使用call方法调用WebService方法
        ht.call(null, soapEnvelope);

        SoapObject response = (SoapObject) soapEnvelope.bodyIn;
        // The first property of the reply body is the JSON text that get24Data parses on the
        // handler side.
        String result = response.getProperty(0).toString();
        Message msg = new Message();
        msg.what = GET_24_HOUR_DATA;
        Bundle bundle = new Bundle();
        bundle.putString("itemName", itemName);
        bundle.putString("pointCode", pointCode);
        bundle.putString("result", result);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Same exchange as get24HourData against the 30-day operation. The message is tagged
     * GET_30_DAY_DATA so the handler parses it with get30Data and applies the 30-day padding.
     */
    private void get30DayData(String itemName, String pointCode) throws IOException, XmlPullParserException {
        String URL = NetWork.server("http://203.0.113.10:9875/phone_service/AirData.asmx");
        //命名空间
        String nameSpace = "http://www.service.example/";
        //调用的方法名称
        String methodName = "WebGetSinglePointSingleItem30DayForPhone";

        Element[] header = new Element[1];  //1 代表 Header元素的个数
        header[0] = new Element().createElement(nameSpace, "AirSoapHeader");
        Element UserName = new Element().createElement(nameSpace, "UserName");
        UserName.addChild(Node.TEXT, "YOUR_USERNAME");
        header[0].addChild(Node.ELEMENT, UserName);  //设置要传给Webservice的UserID
        Element PassWord = new Element().createElement(nameSpace, "Password");
        PassWord.addChild(Node.TEXT, "YOUR_PASSWORD");
        header[0].addChild(Node.ELEMENT, PassWord);

        SoapObject request = new SoapObject(nameSpace, methodName);
        request.addProperty("Item_Name", itemName);
        request.addProperty("Point_Code", pointCode);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        soapEnvelope.headerOut = header;
        soapEnvelope.bodyOut = request;
        soapEnvelope.dotNet = true;

        //调用
        HttpTransportSE ht = new HttpTransportSE(URL);
        //使用call方法调用WebService方法
        ht.call(null, soapEnvelope);

        SoapObject response = (SoapObject) soapEnvelope.bodyIn;
        // The first property again holds the JSON text, here read by get30Data.
        String result = response.getProperty(0).toString();
        Message msg = new Message();
        msg.what = GET_30_DAY_DATA;
        Bundle bundle = new Bundle();
        bundle.putString("itemName", itemName);
        bundle.putString("pointCode", pointCode);
        bundle.putString("result", result);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    //处理从WebService返回的数据
    private List<PointData> get24Data(String itemName, String result) {
        // Turns the reply's "Head" array into one PointData per record, holding the value as a
        // string and the hour as the time label.
        List<PointData> data = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            JSONArray head = object.getJSONArray("Head");

            for (int i = 0; i < head.length(); i++) {
                JSONObject itemObject = head.getJSONObject(i);
                PointData item = new PointData();

                // The five weather factors are read from a field named exactly like the item.
                // Pollutants are read from the hourly field, for example "PM25" reads "PM25_1H".
                if (itemName.equals("VI")
                        || itemName.equals("SPEED")
                        || itemName.equals("TA")
                        || itemName.equals("PA")
                        || itemName.equals("HU")) {
                    item.setValue(itemObject.getString(itemName));
                } else {
                    item.setValue(itemObject.getString(itemName + "_1H"));
                }
                // Keeps characters 11 and 12 of Rec_Time; for a value laid out as yyyy-MM-dd
                // HH:mm:ss these are the two hour digits, for example "08". The JSONException
                // handler does not catch a shorter string, which throws
                // StringIndexOutOfBoundsException.
                item.setTime(itemObject.getString("Rec_Time").substring(11, 13));
                data.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            data.clear();   //解析失败时不画残缺的线
        }
        return data;
    }

    //处理从WebService返回的数据
    private List<PointData> get30Data(String itemName, String result) {
        // Parses daily records the same way as get24Data. On a JSON error the records parsed so
        // far are returned as they are.
        List<PointData> data = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            JSONArray head = object.getJSONArray("Head");

            for (int i = 0; i < head.length(); i++) {
                JSONObject itemObject = head.getJSONObject(i);
                PointData item = new PointData();

                // "O38" reads the O3_8H_MAX field, and box 4 requests it only in 30-day mode.
                if (itemName.equals("O38")) {
                    item.setValue(itemObject.getString("O3_8H_MAX"));
                } else if (itemName.equals("VI")
                        || itemName.equals("SPEED")
                        || itemName.equals("TA")
                        || itemName.equals("PA")
                        || itemName.equals("HU")) {
                    item.setValue(itemObject.getString(itemName));
                } else {
                    // Other pollutants read the daily field, for example "CO" reads "CO_24H".
                    item.setValue(itemObject.getString(itemName + "_24H"));
                }
                // Characters 8 and 9 of Rec_Time are the day of month in a yyyy-MM-dd prefix, for
                // example "07". dealWith30Data matches on this same two-digit form.
                item.setTime(itemObject.getString("Rec_Time").substring(8, 10));
                data.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    //初始化图表
    private void initChartView(List<List<PointData>> linesList) {

        // The chart is rebuilt from scratch from every list in linesList on each change, so a
        // single reply or a single unchecked box redraws all lines.
        SuitLines.LineBuilder builder = new SuitLines.LineBuilder();

        for (int i = 0; i < linesList.size(); i++) {
            if (linesList.get(i).isEmpty()) {   //没有数据的因子不画线
                continue;
            }

            List<Unit> line = new ArrayList<>();
            for (int j = 0; j < linesList.get(i).size(); j++) {
                // Each value string must parse as a float. The Unit also carries the hour or day
                // label, the factor's display label and the mode, which the chart uses to label
                // points.
                line.add(new Unit(Float.parseFloat(linesList.get(i).get(j).getValue()),
                        linesList.get(i).get(j).getTime(),
                        linesList.get(i).get(j).getFactor(),
                        is24HourData));
            }

            // A line takes its colour from its first point; the handler gives every point in a
            // list the same colour, and the empty-list check above guarantees get(0) exists.
            builder.add(line, linesList.get(i).get(0).getColor());
        }

        builder.build(suitlines, false);
        suitlines.invalidate();
    }

    /**
     * Reply parsing and chart updates happen here, outside the worker threads, which only post
     * messages. Each message carries everything needed to process it.
     */
    private Handler handler = new Handler() {
        //监听消息
        @Override
        public void handleMessage(Message msg) {
            //离开页面后到达的消息不再处理
            if (getActivity() == null) {
                return;
            }
            //处理相应消息
            switch (msg.what) {
                case GET_POINT_TAG:
                    SoapObject response = (SoapObject) msg.obj;
                    // Property 0 of the point reply is the JSON array text that getPointList
                    // parses.
                    String result = response.getProperty(0).toString();
                    pointList = getPointList(result);
                    // With no points, the picker is never built and currentPoint stays "all".
                    if (pointList.isEmpty()) {
                        break;
                    }
                    // The first point becomes current, so later requests and staleness checks use
                    // its code instead of "all".
                    currentPoint = pointList.get(0);
                    initOptionPicker();
                    break;
                case GET_24_HOUR_DATA:
                    //之前所选监测站或30天模式的数据，不加入
                    if (!is24HourData || !currentPoint.getPointCode().equals(msg.getData().getString("pointCode"))) {
                        break;
                    }
                    String itemName = msg.getData().getString("itemName");
                    String hourResult = msg.getData().getString("result");

                    // Maps the item name to a factor slot numbered in the same order as the boxes
                    // in onCheckedChanged. A name that is not listed leaves -1, so the next switch
                    // adds nothing, although the chart is still rebuilt.
                    int factorIndex = -1;
                    switch (itemName) {
                        case "AQI":
                            factorIndex = 0;
                            break;
                        case "PM25":
                            factorIndex = 1;
                            break;
                        case "PM10":
                            factorIndex = 2;
                            break;
                        case "O3":
                            factorIndex = 3;
                            break;
                        case "CO":
                            factorIndex = 4;
                            break;
                        case "SO2":
                            factorIndex = 5;
                            break;
                        case "NO2":
                            factorIndex = 6;
                            break;
                        case "VI":
                            factorIndex = 7;
                            break;
                        case "SPEED":
                            factorIndex = 8;
                            break;
                        case "TA":
                            factorIndex = 9;
                            break;
                        case "PA":
                            factorIndex = 10;
                            break;
                        case "HU":
                            factorIndex = 11;
                            break;
                    }
                    switch (factorIndex) {
                        case 0:
                            // Each slot parses the reply, gives every point the factor's colour
                            // and display label, stores the list in the factor's field for later
                            // removal, and appends it to linesList. An empty list from a failed
                            // parse is still appended, but initChartView skips it.
                            AQI = get24Data(itemName, hourResult);
                            for (int j = 0; j < AQI.size(); j++) {
                                AQI.get(j).setColor(Color.parseColor("#FF0000"));
                                AQI.get(j).setFactor("AQI");
                            }
                            linesList.add(AQI);
                            break;
                        case 1:
                            PM25 = get24Data(itemName, hourResult);
                            for (int j = 0; j < PM25.size(); j++) {
                                PM25.get(j).setColor(Color.parseColor("#00FF00"));
                                PM25.get(j).setFactor("PM2.5");
                            }
                            linesList.add(PM25);
                            break;
                        case 2:
                            PM10 = get24Data(itemName, hourResult);
                            for (int j = 0; j < PM10.size(); j++) {
                                PM10.get(j).setColor(Color.parseColor("#0000FF"));
                                PM10.get(j).setFactor("PM10");
                            }
                            linesList.add(PM10);
                            break;
                        case 3:
                            O3 = get24Data(itemName, hourResult);
                            for (int j = 0; j < O3.size(); j++) {
                                O3.get(j).setColor(Color.parseColor("#A80000"));
                                O3.get(j).setFactor("O3");
                            }
                            linesList.add(O3);
                            break;
                        case 4:
                            CO = get24Data(itemName, hourResult);
                            for (int j = 0; j < CO.size(); j++) {
                                CO.get(j).setColor(Color.parseColor("#A89300"));
                                CO.get(j).setFactor("CO");
                            }
                            linesList.add(CO);
                            break;
                        case 5:
                            SO2 = get24Data(itemName, hourResult);
                            for (int j = 0; j < SO2.size(); j++) {
                                SO2.get(j).setColor(Color.parseColor("#A893CD"));
                                SO2.get(j).setFactor("SO2");
                            }
                            linesList.add(SO2);
                            break;
                        case 6:
                            NO2 = get24Data(itemName, hourResult);
                            for (int j = 0; j < NO2.size(); j++) {
                                NO2.get(j).setColor(Color.parseColor("#299377"));
                                NO2.get(j).setFactor("NO2");
                            }
                            linesList.add(NO2);
                            break;
                        case 7:
                            VI = get24Data(itemName, hourResult);
                            for (int j = 0; j < VI.size(); j++) {
                                VI.get(j).setColor(Color.parseColor("#E500A3"));
                                VI.get(j).setFactor("能见度");
                            }
                            linesList.add(VI);
                            break;
                        case 9:
                            TA = get24Data(itemName, hourResult);
                            for (int j = 0; j < TA.size(); j++) {
                                TA.get(j).setColor(Color.parseColor("#DFB612"));
                                TA.get(j).setFactor("气温");
                            }
                            linesList.add(TA);
                            break;
                        case 10:
                            PA = get24Data(itemName, hourResult);
                            for (int j = 0; j < PA.size(); j++) {
                                PA.get(j).setColor(Color.parseColor("#18FAA3"));
                                PA.get(j).setFactor("气压");
                            }
                            linesList.add(PA);
                            break;
                        case 11:
                            HU = get24Data(itemName, hourResult);
                            for (int j = 0; j < HU.size(); j++) {
                                HU.get(j).setColor(Color.parseColor("#AB2FFF"));
                                HU.get(j).setFactor("湿度");
                            }
                            linesList.add(HU);
                            break;
                    }

                    // Rebuilds the whole chart, including the line just appended.
                    initChartView(linesList);
                    break;
                case GET_30_DAY_DATA:
                    //之前所选监测站或24小时模式的数据，不加入
                    if (is24HourData || !currentPoint.getPointCode().equals(msg.getData().getString("pointCode"))) {
                        break;
                    }
                    String dayItemName = msg.getData().getString("itemName");
                    String dayResult = msg.getData().getString("result");

                    // Same mapping as in the 24-hour branch, except that slot 3 answers to "O38",
                    // which box 4 sends in 30-day mode.
                    int dayFactorIndex = -1;
                    switch (dayItemName) {
                        case "AQI":
                            dayFactorIndex = 0;
                            break;
                        case "PM25":
                            dayFactorIndex = 1;
                            break;
                        case "PM10":
                            dayFactorIndex = 2;
                            break;
                        case "O38":
                            dayFactorIndex = 3;
                            break;
                        case "CO":
                            dayFactorIndex = 4;
                            break;
                        case "SO2":
                            dayFactorIndex = 5;
                            break;
                        case "NO2":
                            dayFactorIndex = 6;
                            break;
                        case "VI":
                            dayFactorIndex = 7;
                            break;
                        case "SPEED":
                            dayFactorIndex = 8;
                            break;
                        case "TA":
                            dayFactorIndex = 9;
                            break;
                        case "PA":
                            dayFactorIndex = 10;
                            break;
                        case "HU":
                            dayFactorIndex = 11;
                            break;
                    }
                    switch (dayFactorIndex) {
                        case 0:
                            AQI = get30Data(dayItemName, dayResult);
                            // A reply with other than 30 records is laid over the 30 days before
                            // today by dealWith30Data, and missing days are filled with "0". For
                            // example, 27 records matching 27 window days give 30 points with
                            // three zeros, and records whose day falls outside the window are
                            // dropped.
                            if (AQI.size() != 30) {
                                AQI = dealWith30Data(AQI);
                            }
                            for (int k = 0; k < AQI.size(); k++) {
                                AQI.get(k).setColor(Color.parseColor("#FF0000"));
                                AQI.get(k).setFactor("AQI");
                            }
                            linesList.add(AQI);
                            break;
                        case 1:
                            PM25 = get30Data(dayItemName, dayResult);
                            if (PM25.size() != 30) {
                                PM25 = dealWith30Data(PM25);
                            }
                            for (int k = 0; k < PM25.size(); k++) {
                                PM25.get(k).setColor(Color.parseColor("#00FF00"));
                                PM25.get(k).setFactor("PM2.5");
                            }
                            linesList.add(PM25);
                            break;
                        case 2:
                            PM10 = get30Data(dayItemName, dayResult);
                            if (PM10.size() != 30) {
                                PM10 = dealWith30Data(PM10);
                            }
                            for (int k = 0; k < PM10.size(); k++) {
                                PM10.get(k).setColor(Color.parseColor("#0000FF"));
                                PM10.get(k).setFactor("PM10");
                            }
                            linesList.add(PM10);
                            break;
                        case 3:
                            O3 = get30Data(dayItemName, dayResult);
                            if (O3.size() != 30) {
                                O3 = dealWith30Data(O3);
                            }
                            for (int k = 0; k < O3.size(); k++) {
                                O3.get(k).setColor(Color.parseColor("#A80000"));
                                O3.get(k).setFactor("O3");
                            }
                            linesList.add(O3);
                            break;
                        case 4:
                            CO = get30Data(dayItemName, dayResult);
                            if (CO.size() != 30) {
                                CO = dealWith30Data(CO);
                            }
                            for (int k = 0; k < CO.size(); k++) {
                                CO.get(k).setColor(Color.parseColor("#A89300"));
                                CO.get(k).setFactor("CO");
                            }
                            linesList.add(CO);
                            break;
                        case 5:
                            SO2 = get30Data(dayItemName, dayResult);
                            if (SO2.size() != 30) {
                                SO2 = dealWith30Data(SO2);
                            }
                            for (int k = 0; k < SO2.size(); k++) {
                                SO2.get(k).setColor(Color.parseColor("#A893CD"));
                                SO2.get(k).setFactor("SO2");
                            }
                            linesList.add(SO2);
                            break;
                        case 6:
                            NO2 = get30Data(dayItemName, dayResult);
                            if (NO2.size() != 30) {
                                NO2 = dealWith30Data(NO2);
                            }
                            for (int k = 0; k < NO2.size(); k++) {
                                NO2.get(k).setColor(Color.parseColor("#299377"));
                                NO2.get(k).setFactor("NO2");
                            }
                            linesList.add(NO2);
                            break;
                        case 7:
                            VI = get30Data(dayItemName, dayResult);
                            // Weather factors are padded only when they are short; a reply with
                            // more than 30 records is drawn as returned.
                            if (VI.size() < 30) {
                                VI = dealWith30Data(VI);
                            }
                            for (int k = 0; k < VI.size(); k++) {
                                VI.get(k).setColor(Color.parseColor("#E500A3"));
                                VI.get(k).setFactor("能见度");
                            }
                            linesList.add(VI);
                            break;
                        case 9:
                            TA = get30Data(dayItemName, dayResult);
                            if (TA.size() < 30) {
                                TA = dealWith30Data(TA);
                            }
                            for (int k = 0; k < TA.size(); k++) {
                                TA.get(k).setColor(Color.parseColor("#DFB612"));
                                TA.get(k).setFactor("气温");
                            }
                            linesList.add(TA);
                            break;
                        case 10:
                            PA = get30Data(dayItemName, dayResult);
                            if (PA.size() < 30) {
                                PA = dealWith30Data(PA);
                            }
                            for (int k = 0; k < PA.size(); k++) {
                                PA.get(k).setColor(Color.parseColor("#18FAA3"));
                                PA.get(k).setFactor("气压");
                            }
                            linesList.add(PA);
                            break;
                        case 11:
                            HU = get30Data(dayItemName, dayResult);
                            if (HU.size() < 30) {
                                HU = dealWith30Data(HU);
                            }
                            for (int k = 0; k < HU.size(); k++) {
                                HU.get(k).setColor(Color.parseColor("#AB2FFF"));
                                HU.get(k).setFactor("湿度");
                            }
                            linesList.add(HU);
                            break;
                    }
                    // Redraws every line once the daily series has been added.
                    initChartView(linesList);
                    break;
            }
        }
    };

    /**
     * Checking a box requests that factor for currentPoint in the current mode, and the line
     * appears only when the reply arrives. Unchecking removes the stored list and redraws at once.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.ck_control_1:
                    getData("AQI", currentPoint.getPointCode(), is24HourData);
                    break;
                case R.id.ck_control_2:
                    getData("PM25", currentPoint.getPointCode(), is24HourData);
                    break;
                case R.id.ck_control_3:
                    getData("PM10", currentPoint.getPointCode(), is24HourData);
                    break;
                case R.id.ck_control_4:
                    // Box 4 asks for "O3" in hourly mode and "O38" in daily mode; the handler
                    // stores both results in O3.
                    if (is24HourData) {
                        getData("O3", currentPoint.getPointCode(), is24HourData);
                    } else {
                        getData("O38", currentPoint.getPointCode(), is24HourData);
                    }
                    break;
                case R.id.ck_control_5:
                    getData("CO", currentPoint.getPointCode(), is24HourData);
                    break;
                case R.id.ck_control_6:
                    getData("SO2", currentPoint.getPointCode(), is24HourData);
                    break;
                case R.id.ck_control_7:
                    getData("NO2", currentPoint.getPointCode(), is24HourData);
                    break;
                case R.id.ck_control_8:
                    // Weather factors need a specific point. With "all", box 8 shows a toast and
                    // boxes 10 to 12 send nothing, and in each case the box stays checked with no
                    // line drawn.
                    if (!currentPoint.getPointCode().equals("all"))
                        getData("VI", currentPoint.getPointCode(), is24HourData);
                    else
                        Toast.makeText(getActivity(), "请选择具体的监测站", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.ck_control_9:
                    if (!currentPoint.getPointCode().equals("all")) {
                    }
                    break;
                case R.id.ck_control_10:
                    if (!currentPoint.getPointCode().equals("all")) {
                        getData("TA", currentPoint.getPointCode(), is24HourData);
                    }
                    break;
                case R.id.ck_control_11:
                    if (!currentPoint.getPointCode().equals("all")) {
                        getData("PA", currentPoint.getPointCode(), is24HourData);
                    }
                    break;
                case R.id.ck_control_12:
                    if (!currentPoint.getPointCode().equals("all")) {
                        getData("HU", currentPoint.getPointCode(), is24HourData);
                    }
                    break;
            }
        } else {
            switch (buttonView.getId()) {
                case R.id.ck_control_1:
                    // List.remove(Object) removes the first element equal to the field's list. If
                    // that factor's reply never arrived or was never added, there may be nothing
                    // to remove and the chart is simply redrawn.
                    linesList.remove(AQI);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_2:
                    linesList.remove(PM25);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_3:
                    linesList.remove(PM10);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_4:
                    linesList.remove(O3);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_5:
                    linesList.remove(CO);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_6:
                    linesList.remove(SO2);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_7:
                    linesList.remove(NO2);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_8:
                    linesList.remove(VI);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_10:
                    linesList.remove(TA);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_11:
                    linesList.remove(PA);
                    initChartView(linesList);
                    break;
                case R.id.ck_control_12:
                    linesList.remove(HU);
                    initChartView(linesList);
                    break;
            }
        }
    }

    /**
     * Starts one thread per request so that the blocking SOAP call runs off the caller's thread.
     * Errors are only printed, so a failed request leaves its box checked with no line.
     */
    private void getData(final String itemName, final String pointCode, final boolean is24Data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (is24Data) {
                        get24HourData(itemName, pointCode);
                    } else {
                        get30DayData(itemName, pointCode);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //如果数据数量不等于30，要补全：今天之前的30天，按日期排列，以日（dd）对应
    private List<PointData> dealWith30Data(List<PointData> datas) {
        // Builds 30 day slots and copies in the value of each record whose two-digit day matches a
        // slot.
        if (datas.size() != 30) {
            List<PointData> line = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            // Starts 31 days back, and because the loop adds a day before reading it, the slots
            // run from 30 days ago to yesterday. For example, on the 5th after a 30-day month, the
            // labels run "05" to "30" and then "01" to "04".
            day.add(Calendar.DAY_OF_MONTH, -31);
            for (int i = 0; i < 30; i++) {
                PointData item = new PointData();
                day.add(Calendar.DAY_OF_MONTH, 1);
                // Two-digit day labels match the substring(8, 10) times produced by get30Data.
                item.setTime(String.format("%02d", day.get(Calendar.DAY_OF_MONTH)));
                // Days with no matching record keep "0" and plot as zero; the caller sets colour
                // and label on every slot afterwards.
                item.setValue("0");
                line.add(item);
            }

            for (int i = 0; i < line.size(); i++) {
                for (int j = 0; j < datas.size(); j++) {
                    // Matching is by day of month only, and the last matching record wins. When
                    // the window repeats a day number, which can happen when it spans a month
                    // shorter than 30 days, every slot with that number gets the same value.
                    if (line.get(i).getTime().equals(datas.get(j).getTime())) {
                        line.get(i).setValue(datas.get(j).getValue());
                    }
                }
            }

            return line;
        } else {
            return datas;
        }
    }
}
