/*
 * Connects TravelActivity's seven view fields, from the two tab radio buttons to the slider and
 * the fragment container, to views found by id in the source view. unbind() reverses this by
 * nulling each field and then its own target reference; after that, another call throws.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import tqm.bianfeng.com.xinan.R;

public class TravelActivity_ViewBinding<T extends TravelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TravelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cloud_tour = Utils.findRequiredViewAsType(source, R.id.cloud_tour, "field 'cloud_tour'", RadioButton.class);
    target.scenic_guide = Utils.findRequiredViewAsType(source, R.id.scenic_guide, "field 'scenic_guide'", RadioButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The refresh layout is looked up as the RefreshLayout interface, so the view behind
    // R.id.refreshLayout must implement it or the type check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.homeSlider = Utils.findRequiredViewAsType(source, R.id.home_slider, "field 'homeSlider'", SliderLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target being null is the only record that unbinding has happened, so unbind() works once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cloud_tour = null;
    target.scenic_guide = null;
    target.toolbar = null;
    target.radioGroup = null;
    target.refreshLayout = null;
    target.homeSlider = null;
    target.fragmentContainer = null;

    this.target = null;
  }
}
