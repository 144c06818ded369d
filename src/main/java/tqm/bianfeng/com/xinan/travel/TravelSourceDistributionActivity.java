/*
 * Loads visitor counts per province once, from onCreate, and draws the same list three ways: a pie
 * of shares, a legend list beside it, and a column chart of head counts. The request runs on an IO
 * thread and results come back on the main thread, where onNext fills all three views. On error a
 * log line is written and the charts stay empty. Entry i takes color[i] in both charts, and
 * TravelSDPieListAdapter keeps the same color order, so slice, legend row and column match.
 */
package tqm.bianfeng.com.xinan.travel;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.CustomView.AutoHeightLayoutManager;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.VistorProvince;
import tqm.bianfeng.com.xinan.travel.adapter.TravelSDPieListAdapter;

/**
 * 游客来源：省份饼图及图例，切换为柱状图
 */
public class TravelSourceDistributionActivity extends BaseActivity {
    Toolbar toolbar;
    PieChartView pieChart;
    RecyclerView pieList;
    LinearLayout pieLin;
    ColumnChartView chart;
    RadioButton pieRadio;
    RadioButton chartRadio;

    /**
     * Indexed by list position, so a reply may hold at most these 11 provinces; the legend adapter
     * repeats the same order.
     */
    int[] color = {R.color.travelcoler8, R.color.travelcoler2, R.color.travelcoler5,
            R.color.travelcoler4, R.color.hot_bg, R.color.travelcoler1, R.color.travelcoler3,
            R.color.travelcoler7, R.color.travelcoler6, R.color.orange_light, R.color.travelcoler4,};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_source_distribution);
        // Must follow setContentView so the views exist; the view fields stay null until this
        // call.
        ButterKnife.bind(this);
        setToolbar(toolbar, "游客来源", true, R.color.travel_blue);
        toolbar.setBackgroundResource(R.color.travel_blue);
        // Started only after binding, because onNext writes to pieChart, pieList and chart.
        getVistorProvince();
    }

    public void onClick(View view) {
        // Reads the radio state rather than which view was clicked, so either button ends in the
        // layout that matches the checked one.
        if (pieRadio.isChecked()) {
            chart.setVisibility(View.GONE);
            pieLin.setVisibility(View.VISIBLE);
        } else {
            chart.setVisibility(View.VISIBLE);
            pieLin.setVisibility(View.GONE);
        }
    }

    private void getVistorProvince() {
        Subscription subscription = NetWork.getLYService()
                .getVistorProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VistorProvince>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so on first load the charts and legend stay
                        // blank.
                        Log.i("error", "Throwable" + e.toString());
                    }

                    @Override
                    public void onNext(List<VistorProvince> result) {
                        // All three views get the same list object, which keeps index i meaning
                        // the same province in each.
                        initPieChart(result);
                        // A new layout manager and adapter are set on each result, replacing any
                        // earlier ones.
                        pieList.setLayoutManager(new AutoHeightLayoutManager(TravelSourceDistributionActivity.this));
                        pieList.setAdapter(new TravelSDPieListAdapter(TravelSourceDistributionActivity.this, result));
                        initColumnChart(result);
                    }
                });
        // Held in compositeSubscription from BaseActivity with the activity's other subscriptions.
        compositeSubscription.add(subscription);
    }

    // 扇区为占比（去掉末尾的%）
    private void initPieChart(List<VistorProvince> result) {
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            String label = result.get(i).getLabel();
            // The last character is always dropped, so a label must end with exactly one sign:
            // "35.2%" gives 35.2f, and an empty label throws StringIndexOutOfBoundsException.
            float proportion = Float.valueOf(label.substring(0, label.length() - 1));
            SliceValue sliceValue = new SliceValue(proportion, getResources().getColor(color[i]));
            // The slice text is the float printed back, so "35.20%" shows as 35.2.
            sliceValue.setLabel("" + proportion);
            values.add(sliceValue);
        }
        PieChartData piedata = new PieChartData(values);
        piedata.setHasLabels(true);
        piedata.setHasCenterCircle(false);
        pieChart.setPieChartData(piedata);
        // With no center circle and a fill ratio of 1, the pie is solid and fills the view;
        // hellocharts sizes slices by their share of the total, so the values need not add up to
        // 100.
        pieChart.setCircleFillRatio(1);
    }

    // 柱为人数，X轴为省份前两个字
    private void initColumnChart(List<VistorProvince> result) {
        List<AxisValue> axisValuesX = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            VistorProvince model = result.get(i);
            List<SubcolumnValue> values = new ArrayList<>();
            // Column height is the head count, not the share used by the pie.
            SubcolumnValue subcolumnValue = new SubcolumnValue(model.getNumber(), getResources().getColor(color[i]));
            subcolumnValue.setLabel(model.getNumber() + "");
            values.add(subcolumnValue);
            // AxisValue(i) sits under column i. A province name needs at least two characters:
            // "河南省" gives "河南".
            axisValuesX.add(new AxisValue(i).setLabel(model.getProvience().substring(0, 2)));
            columns.add(new Column(values).setHasLabels(true));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(axisValuesX).setTextSize(12));
        // No values are given to the Y axis, so hellocharts generates them from the data range.
        data.setAxisYLeft(new Axis().setHasLines(true).setTextSize(10));
        // Touching a column does not leave it highlighted.
        chart.setValueSelectionEnabled(false);
        chart.setColumnChartData(data);
    }
}
