/*
 * Builds the city-management dashboard from five independent requests that run on the io scheduler
 * and deliver on the main thread. Each request fills one widget: two counts with a ratio bar, a
 * three-line trend chart, a monthly column chart, a department list and a high-incidence list. A
 * response is drawn only when its result info reports success, and errors are only logged, leaving
 * that widget as laid out. Every subscription is added to compositeSubscription from BaseActivity.
 * The responses can finish in any order because each touches only its own views.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Base.BaseActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.chengguan.adapter.EvaluationAdapter;
import tqm.bianfeng.com.xinan.chengguan.adapter.HighIncidenceAdapter;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.CGModel.Evaluation;
import tqm.bianfeng.com.xinan.pojo.CGResult;
import tqm.bianfeng.com.xinan.pojo.MouthCityHealth;
import tqm.bianfeng.com.xinan.pojo.MouthProplemPercent;
import tqm.bianfeng.com.xinan.pojo.StatInfo;
import tqm.bianfeng.com.xinan.pojo.TodayProblem;

/**
 * 城市管理首页：今日问题、趋势分析、城市健康指数、部门评价、本月高发问题
 */
public class ChengGuanActivity extends BaseActivity {

    /**
     * Views written by the callbacks below; each must be set before its response arrives.
     */
    Toolbar toolbar;
    RecyclerView highIncidenceEventList;
    TextView eventType1;
    TextView eventType2;
    ProgressBar eventTypePro;
    LineChartView horizontalchart;
    ColumnChartView chart;
    ListView chengguan_listView;
    ImageView logoImg;
    LinearLayout ll_department;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_guan);
        // Binding follows setContentView so the views exist; toolbar and highIncidenceEventList
        // are used immediately after.
        ButterKnife.bind(this);
        setToolbar(toolbar, "城市管理", true, R.color.chengguan_bg);
        toolbar.setBackgroundResource(R.color.chengguan_bg);
        // Without a layout manager the RecyclerView shows no rows at all.
        highIncidenceEventList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list moves with the enclosing page instead of scrolling
        // on its own.
        highIncidenceEventList.setNestedScrollingEnabled(false);
        // The five requests start back to back and are not chained, so none waits for another.
        getTodayProblems();
        getTrendAnalysis();
        getMouthCityHealth();
        getUnitEval();
        getMouthProplemPercent();
    }

    /**
     * 今日问题：两类问题的件数，进度条为第一类的占比
     */
    private void getTodayProblems() {
        // The call runs on an io thread, while onNext runs on the main thread because it writes to
        // views.
        Subscription subscription = NetWork.getCGService().getTodayProblems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResult<List<TodayProblem>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged; the counts and bar keep their layout values.
                        Log.i("error", "Throwable" + e.toString());
                    }

                    @Override
                    public void onNext(CGResult<List<TodayProblem>> result) {
                        // The list is two getData levels deep inside result info.
                        if (result.getResultInfo().getSuccess()) {
                            List<TodayProblem> list = result.getResultInfo().getData().getData();
                            // At least two entries are required; with fewer, get throws inside
                            // onNext. Entries past the second are ignored.
                            TodayProblem first = list.get(0);
                            TodayProblem second = list.get(1);
                            eventType1.setText(first.getProblemsTypeName() + "：" + first.getProblemsNum() + "件");
                            eventType2.setText(second.getProblemsTypeName() + "：" + second.getProblemsNum() + "件");
                            // The bar shows the first type's share: counts 30 and 10 give max 40
                            // and progress 30, a bar 75% full; two zeros give an empty bar.
                            eventTypePro.setMax(first.getProblemsNum() + second.getProblemsNum());
                            eventTypePro.setProgress(first.getProblemsNum());
                        }
                    }
                });
        // Registered so the request can be cancelled together with the others.
        compositeSubscription.add(subscription);
    }

    /**
     * 趋势分析：上报、立案、结案三条折线，横轴为日期
     */
    private void getTrendAnalysis() {
        Subscription subscription = NetWork.getCGService().getTrendAnalysis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResult<List<StatInfo>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                    }

                    @Override
                    public void onNext(CGResult<List<StatInfo>> result) {
                        if (result.getResultInfo().getSuccess()) {
                            List<StatInfo> list = result.getResultInfo().getData().getData();
                            List<PointValue> report = new ArrayList<>();
                            List<PointValue> inst = new ArrayList<>();
                            List<PointValue> archive = new ArrayList<>();
                            List<AxisValue> dates = new ArrayList<>();
                            // Index i is the shared x coordinate of all three series and its date
                            // label; for example, 7 entries give x from 0 to 6, each labelled with
                            // its date.
                            for (int i = 0; i < list.size(); i++) {
                                StatInfo info = list.get(i);
                                report.add(new PointValue(i, info.getReportNum()));
                                inst.add(new PointValue(i, info.getInstNum()));
                                archive.add(new PointValue(i, info.getArchiveNum()));
                                dates.add(new AxisValue(i).setLabel(info.getDate()));
                            }
                            List<Line> lines = new ArrayList<>();
                            // The lines are added as reported, instituted and archived counts,
                            // each with its own color.
                            lines.add(new Line(report).setColor(ContextCompat.getColor(ChengGuanActivity.this, R.color.chengguan_blue)));
                            lines.add(new Line(inst).setColor(ContextCompat.getColor(ChengGuanActivity.this, R.color.ep_orange)));
                            lines.add(new Line(archive).setColor(ContextCompat.getColor(ChengGuanActivity.this, R.color.chengguan_bg)));
                            LineChartData data = new LineChartData(lines);
                            data.setAxisXBottom(new Axis(dates));
                            // The y axis shows grid lines; no range is set here.
                            data.setAxisYLeft(new Axis().setHasLines(true));
                            horizontalchart.setLineChartData(data);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 城市健康指数：每月一根柱子
     */
    private void getMouthCityHealth() {
        Subscription subscription = NetWork.getCGService().getMouthCityHealth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResult<List<MouthCityHealth>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                    }

                    @Override
                    public void onNext(CGResult<List<MouthCityHealth>> result) {
                        if (result.getResultInfo().getSuccess()) {
                            List<MouthCityHealth> list = result.getResultInfo().getData().getData();
                            List<Column> columns = new ArrayList<>();
                            List<AxisValue> months = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                List<SubcolumnValue> values = new ArrayList<>();
                                // Each month has a single subcolumn, so each column is one plain
                                // bar labelled with its health index.
                                values.add(new SubcolumnValue(list.get(i).getHealthIndex(),
                                        ContextCompat.getColor(ChengGuanActivity.this, R.color.chengguan_blue)));
                                columns.add(new Column(values).setHasLabels(true));
                                // The label uses the same index as its column, so each month sits
                                // under its own bar.
                                months.add(new AxisValue(i).setLabel(list.get(i).getMonth()));
                            }
                            ColumnChartData data = new ColumnChartData(columns);
                            data.setAxisXBottom(new Axis(months));
                            data.setAxisYLeft(new Axis().setHasLines(true));
                            chart.setColumnChartData(data);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 部门评价列表，点击部门进入该部门的事件列表
     */
    private void getUnitEval() {
        Subscription subscription = NetWork.getCGService().getUnitEval()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResult<List<Evaluation>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                    }

                    @Override
                    public void onNext(CGResult<List<Evaluation>> result) {
                        if (result.getResultInfo().getSuccess()) {
                            // Made final so the click listener below can read it after onNext
                            // returns.
                            final List<Evaluation> list = result.getResultInfo().getData().getData();
                            EvaluationAdapter adapter = new EvaluationAdapter(ChengGuanActivity.this, list);
                            chengguan_listView.setAdapter(adapter);
                            // Called after setAdapter, because it measures every row through the
                            // adapter to give the list its full height on the page.
                            DisplayUtil.setListViewHeightBasedOnChildren(chengguan_listView, adapter);
                            chengguan_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(ChengGuanActivity.this, ChengGuanDetailListActivity.class);
                                    // Row index i maps straight into list because the list has no
                                    // header rows; the unit name is sent under the extra key
                                    // "unitName".
                                    intent.putExtra("unitName", list.get(i).getUnitName());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 本月高发问题，点击进入该问题小类的事件列表
     */
    private void getMouthProplemPercent() {
        Subscription subscription = NetWork.getCGService().getMouthProplemPercent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResult<List<MouthProplemPercent>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", "Throwable" + e.toString());
                    }

                    @Override
                    public void onNext(CGResult<List<MouthProplemPercent>> result) {
                        if (result.getResultInfo().getSuccess()) {
                            // Each successful response installs a new adapter that holds the
                            // returned list.
                            highIncidenceEventList.setAdapter(new HighIncidenceAdapter(ChengGuanActivity.this,
                                    result.getResultInfo().getData().getData()));
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
