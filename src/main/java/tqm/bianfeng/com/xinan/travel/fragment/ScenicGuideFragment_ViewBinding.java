/*
 * Connects ScenicGuideFragment's annotated fields to views in an inflated layout and routes both
 * radio buttons' clicks to its onClick, then undoes all of it in unbind. The constructor looks up
 * each id in the source view and fails when a view is absent or has the wrong type. unbind nulls
 * every field, detaches the two click listeners and clears the target, so it can succeed only
 * once.
 */
package tqm.bianfeng.com.xinan.travel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import tqm.bianfeng.com.xinan.R;

public class ScenicGuideFragment_ViewBinding<T extends ScenicGuideFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the pie radio so unbind can remove the click listener set in the constructor.
   */
  private View view2131689825;

  /**
   * Keeps the chart radio for the same reason.
   */
  private View view2131689826;

  @UiThread
  public ScenicGuideFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.travel_spinner = Utils.findRequiredViewAsType(source, R.id.travel_spinner, "field 'travel_spinner'", Spinner.class);
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
    // The radio is first fetched as a plain View so that one reference can be cast into the field,
    // kept for unbind, and given a listener. ButterKnife's debouncing listener passes a click on
    // to target.onClick.
    view = Utils.findRequiredView(source, R.id.pie_radio, "field 'pieRadio' and method 'onClick'");
    target.pieRadio = Utils.castView(view, R.id.pie_radio, "field 'pieRadio'", RadioButton.class);
    view2131689825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart_radio, "field 'chartRadio' and method 'onClick'");
    target.chartRadio = Utils.castView(view, R.id.chart_radio, "field 'chartRadio'", RadioButton.class);
    view2131689826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pieLin = Utils.findRequiredViewAsType(source, R.id.pie_lin, "field 'pieLin'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.pieList = Utils.findRequiredViewAsType(source, R.id.pie_list, "field 'pieList'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_stauration, "field 'listView'", ListView.class);
    target.parkingListView = Utils.findRequiredViewAsType(source, R.id.parking_list_view, "field 'parkingListView'", ListView.class);
    target.horizontalchart = Utils.findRequiredViewAsType(source, R.id.horizontalchart, "field 'horizontalchart'", LineChartView.class);
    target.scenic_spot_name_txt = Utils.findRequiredViewAsType(source, R.id.scenic_spot_name_txt, "field 'scenic_spot_name_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.travel_spinner = null;
    target.tv_warning = null;
    target.pieRadio = null;
    target.chartRadio = null;
    target.pieLin = null;
    target.chart = null;
    target.pieChart = null;
    target.pieList = null;
    target.listView = null;
    target.parkingListView = null;
    target.horizontalchart = null;
    target.scenic_spot_name_txt = null;

    // Removing the listeners stops these views from calling back into the fragment once the
    // bindings are cleared.
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689826.setOnClickListener(null);
    view2131689826 = null;

    this.target = null;
  }
}
