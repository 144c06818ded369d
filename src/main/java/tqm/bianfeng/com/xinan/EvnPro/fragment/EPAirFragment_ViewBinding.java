/*
 * Connects EPAirFragment's five view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each view by id, and Utils.findRequiredViewAsType throws if one
 * is missing or of the wrong type; unbind sets the fields and the stored target to null, so each
 * binding can be unbound only once.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;

import lecho.lib.hellocharts.view.LineChartView;

import tqm.bianfeng.com.xinan.R;

public class EPAirFragment_ViewBinding<T extends EPAirFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EPAirFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_ep_bad, "field 'listView'", ListView.class);
    target.arcProgress_ep = Utils.findRequiredViewAsType(source, R.id.arcProgress_ep, "field 'arcProgress_ep'", ArcProgress.class);
    target.aqiProgress = Utils.findRequiredViewAsType(source, R.id.tv_aqi_progress, "field 'aqiProgress'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.horizontalchart = Utils.findRequiredViewAsType(source, R.id.horizontalchart, "field 'horizontalchart'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.arcProgress_ep = null;
    target.aqiProgress = null;
    target.radioGroup = null;
    target.horizontalchart = null;

    this.target = null;
  }
}
