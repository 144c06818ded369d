/*
 * Shows 24-hour trend lines of one air or weather factor for a set of monitoring points. Startup
 * runs initView and then initData, whose background thread calls the GetPoints SOAP method. The
 * reply reaches the main-thread handler, which builds pointList, checks the first point, gives
 * each point a random color, fills the grid and calls getData. getData fetches one 24-hour series
 * per point on another thread; each series arrives as its own handler message, which parses it,
 * pads it and adds it to linesList, and a final end or failure message draws the chart. pointList,
 * linesList and currentFactor are shared by both pickers, the handler and the chart, and are
 * changed only on the main thread.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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

import tqm.bianfeng.com.xinan.CustomView.SuitLine.SuitLines;
import tqm.bianfeng.com.xinan.CustomView.SuitLine.Unit;
import tqm.bianfeng.com.xinan.EvnPro.adapter.TrendGridViewAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.pojo.PointBean;
import tqm.bianfeng.com.xinan.pojo.PointData;

/**
 * Function：趋势点位
 */

public class TrendPointerFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.btn_picker1)
    Button btn_picker1; //点位选择器
    @BindView(R.id.btn_picker2)
    Button btn_picker2; //因子选择器
    @BindView(R.id.suitlines)
    SuitLines suitlines;//折线图
    @BindView(R.id.gridView)
    GridView gridView;  //点位列表
    /**
     * Message codes for the handler: point list received, one point's 24-hour series received, all
     * series requested, and a request failed.
     */
    private static final int GET_POINT_TAG = 1;
    private static final int GET_24_HOUR_DATA = 2;
    private static final int GET_DATA_END = 3;
    private static final int GET_DATA_FAIL = 4;
    /**
     * Filled by the GET_POINT_TAG handler; each entry's checked flag decides whether its line is
     * drawn, and its color is used for that line.
     */
    private List<PointBean> pointList;   //所有点位
    private List<PointBean> factorList; //因子列表
    /**
     * Starts on PM2.5 so it matches the first picker entry; its code is sent as Item_Name and is
     * used to drop replies for a factor chosen earlier.
     */
    private PointBean currentFactor = new PointBean("PM25","PM2.5");    //当前选择的因子
    /**
     * One list of PointData per point, added as replies arrive and cleared each time getData
     * starts.
     */
    private List<List<PointData>> linesList;    //折线图数据list
    private OptionsPickerView pickerView;
    /**
     * Created by the first showDialog call and reused afterwards.
     */
    private Dialog dialog;
    /**
     * Shows only the checked points; it is created when the point list arrives, so it is null
     * before then.
     */
    private TrendGridViewAdapter gridViewAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend_pointer,container,false);
        // Views must be bound before initView, which sets listeners on the bound buttons.
        ButterKnife.bind(this,view);
        initView();
        // Loading starts only after the views and lists exist, since the handler writes to the
        // grid and to linesList.
        initData();
        return view;
    }

    private void initData(){
        // The SOAP call blocks, so it runs off the main thread; its result and any failure come
        // back through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getPoint();
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(GET_DATA_FAIL);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(GET_DATA_FAIL);
                }
            }
        }).start();
    }

    private void initView(){
        initOptionPicker();
        // The lists start empty so that getData, onClick and the chart can use them before the
        // server replies.
        linesList = new ArrayList<>();
        pointList = new ArrayList<>();
        btn_picker1.setOnClickListener(this);
        btn_picker2.setOnClickListener(this);
    }

    private void initOptionPicker(){
        // The picker shows this list in one column, so options1 is an index into factorList.
        factorList = getOptionData();
        pickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                btn_picker2.setText(factorList.get(options1).getPickerViewText());
                // The factor is changed before getData so that replies still in flight for the old
                // factor fail the GET_24_HOUR_DATA check and are dropped.
                currentFactor = factorList.get(options1);
                getData();
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("选择环保因子");
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current selection to the OnOptionsSelectListener
                        // above, which starts the new fetch.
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
        }).isDialog(true)
                .setTextColorCenter(Color.parseColor("#a9cd55"))
                .build();
        pickerView.setPicker(factorList);
    }

    /**
     * 获取因子列表数据
     * @return
     */
    private List<PointBean> getOptionData() {
        // Eleven factors in picker order; each code is the Item_Name sent to the server and the
        // key read from each reply row.
        List<PointBean> factorList = new ArrayList<>();
        PointBean factor1 = new PointBean();
        factor1.setPointName("PM2.5");
        factor1.setPointCode("PM25");
        PointBean factor2 = new PointBean();
        factor2.setPointName("PM10");
        factor2.setPointCode("PM10");
        PointBean factor3 = new PointBean();
        factor3.setPointName("SO2");
        factor3.setPointCode("SO2");
        PointBean factor4 = new PointBean();
        factor4.setPointName("NO2");
        factor4.setPointCode("NO2");
        PointBean factor5 = new PointBean();
        factor5.setPointName("O3");
        factor5.setPointCode("O3");
        PointBean factor6 = new PointBean();
        factor6.setPointName("CO");
        factor6.setPointCode("CO");
        PointBean factor7 = new PointBean();
        factor7.setPointName("气温");
        factor7.setPointCode("TA");
        PointBean factor8 = new PointBean();
        factor8.setPointName("气压");
        factor8.setPointCode("PA");
        PointBean factor9 = new PointBean();
        factor9.setPointName("风速");
        factor9.setPointCode("SPEED");
        PointBean factor10 = new PointBean();
        factor10.setPointName("湿度");
        factor10.setPointCode("HU");
        PointBean factor11 = new PointBean();
        factor11.setPointName("能见度");
        factor11.setPointCode("VI");

        factorList.add(factor1);
        factorList.add(factor2);
        factorList.add(factor3);
        factorList.add(factor4);
        factorList.add(factor5);
        factorList.add(factor6);
        factorList.add(factor7);
        factorList.add(factor8);
        factorList.add(factor9);
        factorList.add(factor10);
        factorList.add(factor11);

        return factorList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_picker1:
                // Ignored until the point list has loaded, so the dialog never opens empty.
                if(pointList != null && pointList.size()!=0){
                    showDialog();
                }
                break;
            case R.id.btn_picker2:
                if(pickerView != null){
                    pickerView.show();
                }
                break;
        }
    }

    /**
     * 获取监测点
     * @throws IOException
     * @throws XmlPullParserException
     */
    private void getPoint() throws IOException, XmlPullParserException {
        String URL = NetWork.server("http://203.0.113.10:9875/phone_service/AirData.asmx");
        final String SOAP_ACTION = "http://www.airservice.example/";
        final String METHOD_NAME = "GetPoints";
        Element[] headers = new Element[1];
        // Builds a SOAP 1.2 request whose header carries user name and password elements, with an
        // empty GetPoints body.
        headers[0] = new Element().createElement(SOAP_ACTION, "AirSoapHeader");
        Element UserName = new Element().createElement(SOAP_ACTION, "UserName");// 头部信息
        UserName.addChild(Node.TEXT, "airclient");
        headers[0].addChild(Node.ELEMENT, UserName);

        Element PassWord = new Element().createElement(SOAP_ACTION, "Password");
        PassWord.addChild(Node.TEXT, "PASSWORD_PLACEHOLDER");
        headers[0].addChild(Node.ELEMENT, PassWord);

        SoapObject soapObject = new SoapObject(SOAP_ACTION, METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.headerOut = headers;
        envelope.bodyOut = soapObject;
        // Makes ksoap2 serialize the request in the form ASP.NET services expect.
        envelope.dotNet = true;
        HttpTransportSE transport = new HttpTransportSE(URL);
        // Blocks until the reply arrives; network errors surface as IOException and malformed XML
        // as XmlPullParserException, and the caller in initData turns both into GET_DATA_FAIL.
        transport.call(null,envelope);
        SoapObject response = (SoapObject) envelope.bodyIn;
        Message msg = new Message();
        msg.what = GET_POINT_TAG;
        // The raw body is passed on; the handler reads property 0 as a JSON array of points.
        msg.obj = response;
        handler.sendMessage(msg);
    }

    /**
     * 解析数据
     * @param result 返回的数据
     * @return
     */
    private List<PointBean> getPointList(String result){
        List<PointBean> data = new ArrayList<PointBean>();
        try {
            // Expects a JSON array of objects with POINT_CODE and POINT_NAME.
            JSONArray pointJSONArray = new JSONArray(result);
            for(int i = 0; i < pointJSONArray.length(); i++){
                JSONObject pointJSONObject = pointJSONArray.getJSONObject(i);
                PointBean pointBean = new PointBean();
                pointBean.setPointCode(pointJSONObject.getString("POINT_CODE"));
                pointBean.setPointName(pointJSONObject.getString("POINT_NAME"));
                data.add(pointBean);
            }
        } catch (JSONException e) {
            // On a parse error the points read so far are kept: if the third object lacks
            // POINT_NAME, the list holds only the first two.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Sends the same header as getPoint, plus the factor code and point code as body properties;
     * getData's thread makes one such call per point.
     */
    private void get24HourData(String itemName, String pointCode) throws IOException, XmlPullParserException {
        String URL = NetWork.server("http://203.0.113.10:9875/phone_service/AirData.asmx");
        final String SOAP_ACTION = "http://www.airservice.example/";
        final String METHOD_NAME = "WebGetSinglePointSingleItem24HourForPhone";
        Element[] headers = new Element[1];
        headers[0] = new Element().createElement(SOAP_ACTION, "AirSoapHeader");
        Element UserName = new Element().createElement(SOAP_ACTION, "UserName");// 头部信息
        UserName.addChild(Node.TEXT, "airclient");
        headers[0].addChild(Node.ELEMENT, UserName);

        Element PassWord = new Element().createElement(SOAP_ACTION, "Password");
        PassWord.addChild(Node.TEXT, "PASSWORD_PLACEHOLDER");
        headers[0].addChild(Node.ELEMENT, PassWord);
        SoapObject soapObject = new SoapObject(SOAP_ACTION, METHOD_NAME);
        soapObject.addProperty("Item_Name",itemName);
        soapObject.addProperty("Point_Code",pointCode);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.headerOut = headers;
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        HttpTransportSE transport = new HttpTransportSE(URL);
        transport.call(null,envelope);
        SoapObject response = (SoapObject) envelope.bodyIn;
        // Property 0 holds the JSON text; it is sent together with both codes in a Bundle so the
        // handler knows which point and factor it belongs to.
        String result = response.getProperty(0).toString();
        Message msg = new Message();
        msg.what = GET_24_HOUR_DATA;
        Bundle bundle = new Bundle();
        bundle.putString("pointCode",pointCode);
        bundle.putString("itemName",itemName);
        bundle.putString("result",result);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * 解析数据
     * @param itemName 因子名称
     * @param result 返回的数据
     * @return
     */
    private List<PointData> get24Data(String itemName, String result, String pointCode){
        List<PointData> data = new ArrayList<PointData>();
        try {
            //取出返回的JSON中Head的数据
            JSONArray headJSONArray = new JSONObject(result).getJSONArray("Head");
            for(int i = 0; i < headJSONArray.length(); i++){
                JSONObject lastDataJSONObject = headJSONArray.getJSONObject(i);
                PointData pointData = new PointData();
                // Weather factors are read under their bare code and pollutants under the hourly
                // key: TA reads TA, PM25 reads PM25_1H.
                if(itemName.equals("VI") || itemName.equals("SPEED") || itemName.equals("TA") || itemName.equals("PA") ||itemName.equals("HU")){
                    pointData.setValue(lastDataJSONObject.getString(itemName));
                }else{
                    pointData.setValue(lastDataJSONObject.getString(itemName + "_1H"));
                }
                String time = lastDataJSONObject.getString("Rec_Time");
                // Keeps the two characters at index 11 and 12 of Rec_Time as the x-axis label.
                pointData.setTime(time.substring(11,13));
                pointData.setPointCode(pointCode);
                pointData.setFactor(getFactorName(itemName));
                // Looks up the display name by code; if codes repeat, the last match wins.
                for(int j = 0; j < pointList.size(); j++){
                    if(pointList.get(j).getPointCode().equals(pointCode)){
                        pointData.setPointName(pointList.get(j).getPointName());
                    }
                }
                data.add(pointData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            data.clear();   //解析失败时不画残缺的线
        }
        return data;
    }

    /**
     * 获取因子名称
     * @param factorCode 因子编码
     * @return
     */
    private String getFactorName(String factorCode){
        String factorName;
        // Maps a code to the label shown on the chart: PM25 gives PM2.5, while codes such as SO2
        // fall to the default and are returned as they are.
        switch (factorCode){
            case "PM25":
                factorName = "PM2.5";
                break;
            case "VI":
                factorName = "能见度";
                break;
            case "SPEED":
                factorName = "风速";
                break;
            case "TA":
                factorName = "气温";
                break;
            case "PA":
                factorName = "气压";
                break;
            case "HU":
                factorName = "湿度";
                break;
            default:factorName = factorCode;
        }
        return factorName;
    }

    /**
     * 设置折线图
     * @param linesList 线条数据
     */
    private void initChartView(List<List<PointData>> linesList,List<PointBean> pointList){
        // Keeps only the lines of checked points, in pointList order, matched by the point code on
        // each line's first entry. Lines of unchecked points stay in linesList, so checking a
        // point again redraws its line without a new fetch.
        List<List<PointData>> realLinesList = new ArrayList<List<PointData>>();
        for(int i = 0; i < pointList.size(); i++){
            if(pointList.get(i).isChecked()){
                for(int j = 0; j < linesList.size(); j++){
                    if(pointList.get(i).getPointCode().equals(linesList.get(j).get(0).getPointCode())){
                        realLinesList.add(linesList.get(j));
                    }
                }
            }
        }
        List<Unit> units;
        SuitLines.LineBuilder parsing = new SuitLines.LineBuilder();
        for (int i = 0; i < realLinesList.size(); i++) {
            units = new ArrayList<>();
            for(int j = 0; j < realLinesList.get(i).size(); j++){
                // Each value is parsed as a float, so padded hours plot as 0.
                units.add(new Unit(Float.parseFloat(realLinesList.get(i).get(j).getValue()), realLinesList.get(i).get(j).getTime(),realLinesList.get(i).get(j).getFactor(),realLinesList.get(i).get(j).getPointName(),true));
            }
            // The line color is stored only on the first entry, where the handler copied it from
            // the point.
            parsing.add(units,realLinesList.get(i).get(0).getColor());
        }
        parsing.build(suitlines, false);
        suitlines.invalidate();
    }

    /**
     * Builds the dialog view once, but makes a fresh adapter on every call so the boxes show the
     * current checked flags.
     */
    public void showDialog(){
        if(dialog == null){
            dialog = new Dialog(getActivity(), R.style.DialogStyleBottom);
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_check_box,null);
            dialog.setContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        ListView listView = (ListView) dialog.findViewById(R.id.pointListView);
        final MyAdapter adapter = new MyAdapter(pointList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        DisplayUtil.setListViewHeightBasedOnChildren(listView,adapter);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the adapter's toggles; pointList flags change only on confirm.
                dialog.cancel();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // checkId holds positions in pointList, because the adapter was built on that
                // list.
                List<Integer> checkedId = adapter.getCheckId();//获取选中项的点位id
                // Clearing first makes unticked points lose their flag; for example, points 0 and
                // 2 checked with checkId [2] leaves only point 2 checked.
                resetChecked(pointList);    //重置所有点位的选中状态
                for(int i = 0; i < checkedId.size(); i++){
                    pointList.get(checkedId.get(i)).setChecked(true);
                }
                List<PointBean> checkedPointList = PointsFilter(pointList);
                gridViewAdapter.setPointList(checkedPointList);
                gridViewAdapter.notifyDataSetChanged();
                DisplayUtil.setGridViewHeightBasedOnChildren(gridView,gridViewAdapter);
                // Redraws from the series already in linesList; no new request is made.
                initChartView(linesList,pointList);
            }
        });
        // The dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.dialog_bottom_inout);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(p);
        dialog.show();
    }

    /**
     * 重置所有点为未选中状态
     * @param pointList 点位list
     */
    private void resetChecked(List<PointBean> pointList){
        if(pointList != null && pointList.size() != 0) {
            for (int i = 0; i < pointList.size(); i++) {
                pointList.get(i).setChecked(false);
            }
        }
    }

    /**
     * 获取趋势数据
     */
    private void getData(){
        // Cleared on the main thread before the worker starts, so replies to the new request land
        // in an empty list.
        linesList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // Requests a series for every point, checked or not, one after another; the
                    // chart filters by checked flag later.
                    for(int i = 0; i < pointList.size(); i++){
                        if(pointList.get(i).getPointCode().equals("all")){  //选择所有点
                            String itemName = currentFactor.getPointCode();
                            if(itemName.equals("VI") || itemName.equals("SPEED") || itemName.equals("TA") || itemName.equals("PA") ||itemName.equals("HU")){  //气象数据
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }else{  //监测数据
                                get24HourData(currentFactor.getPointCode(),pointList.get(i).getPointCode());
                            }
                        }else{
                            get24HourData(currentFactor.getPointCode(),pointList.get(i).getPointCode());
                        }
                    }
                    // Sent after all the per-point messages, so the handler has added every line
                    // before the chart is drawn.
                    Message msg = new Message();
                    msg.what = GET_DATA_END;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    // The first failed call stops the loop; series already queued are handled
                    // before the failure message, which then draws them.
                    e.printStackTrace();
                    handler.sendEmptyMessage(GET_DATA_FAIL);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(GET_DATA_FAIL);
                }
            }
        }).start();
    }

    /**
     * List adapter for the dialog; checkId starts as the positions already checked and tracks
     * toggles without touching pointList.
     */
    private class MyAdapter extends BaseAdapter{
        private List<PointBean> points;
        private List<Integer> checkId;
        public MyAdapter(List<PointBean> points){
            this.points = points;
            this.checkId = new ArrayList<Integer>();
            for(int i = 0; i < points.size(); i++){
                if(points.get(i).isChecked()){
                    checkId.add(i);
                }
            }
        }

        public List<Integer> getCheckId(){
            return this.checkId;
        }

        @Override
        public int getCount() {
            return points.size();
        }
        @Override
        public Object getItem(int position) {
            return points.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_check_box_item,null);
                viewHolder.ck_control = (CheckBox) convertView.findViewById(R.id.ck_control);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.ck_control.setText(points.get(position).getPointName());
            // Removes the recycled row's old listener so that setting its state does not change
            // checkId for another position.
            viewHolder.ck_control.setOnCheckedChangeListener(null);
            viewHolder.ck_control.setChecked(points.get(position).isChecked());
            viewHolder.ck_control.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){  //控件被选中
                        checkId.add(position);
                    }else{
                        for(int i = 0; i < checkId.size(); i++){
                            // checkId.get(i) is an Integer compared with an int, so it is unboxed
                            // and compared by value.
                            if(checkId.get(i) == position){
                                checkId.remove(i);
                            }
                        }
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder{
            CheckBox ck_control;
        }
    }

    /**
     * 返回所有选中状态的点位
     * @param pointList
     * @return
     */
    private List<PointBean> PointsFilter(List<PointBean> pointList){
        List<PointBean> checkedPontList = new ArrayList<>();
        // Keeps pointList order, so the grid lists points in the same order as the chart lines.
        for(int i = 0; i < pointList.size(); i++){
            if(pointList.get(i).isChecked()){
                checkedPontList.add(pointList.get(i));
            }
        }
        return checkedPontList;
    }

    /**
     * Created on the thread that constructs the fragment; every UI update from the worker threads
     * goes through it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Drops messages that arrive after the fragment has left its activity, since every
            // case needs the activity or its views.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what){
                case GET_POINT_TAG:
                    SoapObject response = (SoapObject)msg.obj;
                    String result = response.getProperty(0).toString();
                    //获取监测点
                    pointList = getPointList(result);
                    // An empty or unparseable list stops here: no grid is built, no fetch starts,
                    // and the point dialog stays disabled.
                    if (pointList.isEmpty()) {
                        break;
                    }
                    resetChecked(pointList);
                    // Only the first point starts checked, so the first chart shows one line.
                    pointList.get(0).setChecked(true);
                    for(int i = 0; i < pointList.size(); i++){
                        // Colors are random on each load, so the same point can change color
                        // between loads.
                        pointList.get(i).setColor(Color.parseColor(getRandomColorCode()));
                    }
                    Log.i("wxq","pointList>>>" + pointList.toString());
                    //构造gridView
                    List<PointBean> checkedPointList = PointsFilter(pointList);
                    gridViewAdapter = new TrendGridViewAdapter(getActivity(),checkedPointList);
                    gridView.setAdapter(gridViewAdapter);
                    gridViewAdapter.notifyDataSetChanged();
                    DisplayUtil.setGridViewHeightBasedOnChildren(gridView,gridViewAdapter);
                    getData();
                    break;
                case GET_24_HOUR_DATA:
                    String itemName = msg.getData().getString("itemName");
                    String pointCode = msg.getData().getString("pointCode");
                    String hourResult = msg.getData().getString("result");
                    List<PointData> line = get24Data(itemName,hourResult,pointCode);
                    //没有数据，或是之前所选因子的数据，不加入
                    if (line.isEmpty() || !itemName.equals(currentFactor.getPointCode())) {
                        break;
                    }
                    for (int i = 0; i < pointList.size(); i++) {
                        if (pointList.get(i).getPointCode().equals(pointCode)) {
                            // Copies the point's color onto the first entry, where initChartView
                            // reads it.
                            line.get(0).setColor(pointList.get(i).getColor());
                        }
                    }
                    // Short series are padded to 25 entries; for example, 20 returned hours gain
                    // five entries with value 0 and an empty time label. Longer series are left as
                    // they are.
                    if(line.size() != 25) {
                        while (line.size() < 25) {
                            PointData pointData = new PointData();
                            pointData.setValue("0");    //没有数据的小时补0
                            pointData.setTime("");
                            pointData.setFactor(line.get(0).getFactor());
                            pointData.setPointName(line.get(0).getPointName());
                            line.add(pointData);
                        }
                    }
                    linesList.add(line);
                    break;
                case GET_DATA_FAIL:
                    // There is no break, so this case falls through into GET_DATA_END.
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    //画出已收到的线
                case GET_DATA_END:
                    initChartView(linesList,pointList);
                    break;
            }
        }
    };

    /**
     *  随机生成颜色code
     * @return
     */
    public String getRandomColorCode(){
        // Picks six symbols from the sixteen hex digits with a new Random on each call, giving a
        // string such as #3FA09C for Color.parseColor.
        char[] codeSequence = {'A', 'B', 'C', 'D', 'E', 'F', '0', '1', '2', '3',
                '4', '5', '6', '7', '8', '9'};
        StringBuffer colorCodeBuffer = new StringBuffer("#");
        int colorLength = 6;
        Random random = new Random();
        for (int i = 0; i < colorLength; i++ ) {
            colorCodeBuffer.append(codeSequence[random.nextInt(16)]);
        }
        return colorCodeBuffer.toString();
    }
}
