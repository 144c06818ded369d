/*
 * Wires the layout's views into an AirQualityFragment's fields and clears them again, acting as
 * ButterKnife's Unbinder for that fragment.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class AirQualityFragment_ViewBinding<T extends AirQualityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AirQualityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rb_realTime = Utils.findRequiredViewAsType(source, R.id.rb_realTime, "field 'rb_realTime'", RadioButton.class);
    target.rb_day = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rb_day'", RadioButton.class);
    target.rb_forecast = Utils.findRequiredViewAsType(source, R.id.rb_forecast, "field 'rb_forecast'", RadioButton.class);
    target.rb_month = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rb_month'", RadioButton.class);
    target.rb_year = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rb_year'", RadioButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target at the end makes a second unbind throw instead of running again, and nulling
    // the view fields drops the fragment's references to its view hierarchy.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb_realTime = null;
    target.rb_day = null;
    target.rb_forecast = null;
    target.rb_month = null;
    target.rb_year = null;
    target.container = null;

    this.target = null;
  }
}
