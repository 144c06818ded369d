/*
 * Connects ten view fields of ChengGuanActivity (toolbar, charts, lists, progress bar, text and
 * image views) to the views under a given root view, and later disconnects them. The constructor
 * looks up each id under source and stores the view in the matching activity field. unbind sets
 * all ten fields back to null and then drops its own reference, so it must follow the constructor
 * and may run only once.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import tqm.bianfeng.com.xinan.R;

public class ChengGuanActivity_ViewBinding<T extends ChengGuanActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is the state
   * the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public ChengGuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.highIncidenceEventList = Utils.findRequiredViewAsType(source, R.id.high_incidence_event_list, "field 'highIncidenceEventList'", RecyclerView.class);
    target.eventType1 = Utils.findRequiredViewAsType(source, R.id.event_type1, "field 'eventType1'", TextView.class);
    target.eventType2 = Utils.findRequiredViewAsType(source, R.id.event_type2, "field 'eventType2'", TextView.class);
    target.eventTypePro = Utils.findRequiredViewAsType(source, R.id.event_type_pro, "field 'eventTypePro'", ProgressBar.class);
    target.horizontalchart = Utils.findRequiredViewAsType(source, R.id.horizontalchart, "field 'horizontalchart'", LineChartView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.chengguan_listView = Utils.findRequiredViewAsType(source, R.id.chengguan_listView, "field 'chengguan_listView'", ListView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.ll_department = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'll_department'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any activity code that touches a view field gets a
    // NullPointerException, so views must not be used after unbinding.
    target.toolbar = null;
    target.highIncidenceEventList = null;
    target.eventType1 = null;
    target.eventType2 = null;
    target.eventTypePro = null;
    target.horizontalchart = null;
    target.chart = null;
    target.chengguan_listView = null;
    target.logoImg = null;
    target.ll_department = null;

    this.target = null;
  }
}
