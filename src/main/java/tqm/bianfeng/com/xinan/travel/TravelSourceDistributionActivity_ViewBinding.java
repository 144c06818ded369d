/*
 * Connects TravelSourceDistributionActivity to its layout. The constructor looks up seven views by
 * id in source and stores them in the target's fields. It also sets a debounced click listener on
 * the two radio buttons, and both listeners forward to target.onClick. unbind clears those fields,
 * removes both listeners and drops the target, and a second call throws IllegalStateException.
 */
package tqm.bianfeng.com.xinan.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

import tqm.bianfeng.com.xinan.R;

public class TravelSourceDistributionActivity_ViewBinding<T extends TravelSourceDistributionActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the pie radio view so unbind can remove its listener.
   */
  private View view2131689825;

  /**
   * Keeps the chart radio view for the same reason.
   */
  private View view2131689826;

  @UiThread
  public TravelSourceDistributionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is missing or its view has another type, this throws, naming the field in the
    // quoted text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.pieList = Utils.findRequiredViewAsType(source, R.id.pie_list, "field 'pieList'", RecyclerView.class);
    target.pieLin = Utils.findRequiredViewAsType(source, R.id.pie_lin, "field 'pieLin'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    // The view is looked up once as a plain View, so the same reference can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.pie_radio, "field 'pieRadio' and method 'onClick'");
    target.pieRadio = Utils.castView(view, R.id.pie_radio, "field 'pieRadio'", RadioButton.class);
    view2131689825 = view;
    // DebouncingOnClickListener ignores clicks that come before the previous click has been
    // handled, so fast repeated taps reach onClick once.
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
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the null check and the clearing run before this.target itself is set to
    // null at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.pieChart = null;
    target.pieList = null;
    target.pieLin = null;
    target.chart = null;
    target.pieRadio = null;
    target.chartRadio = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields have
    // already been cleared.
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689826.setOnClickListener(null);
    view2131689826 = null;

    this.target = null;
  }
}
