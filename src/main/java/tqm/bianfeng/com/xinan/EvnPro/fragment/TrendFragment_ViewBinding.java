/*
 * Connects a TrendFragment to its layout: the constructor finds the fragment container and the two
 * radio buttons in the source view and stores them in the fragment's fields. unbind clears those
 * fields and the held target, and it may run only once per binding.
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

public class TrendFragment_ViewBinding<T extends TrendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    target.rb_factor = Utils.findRequiredViewAsType(source, R.id.rb_factor, "field 'rb_factor'", RadioButton.class);
    target.rb_pointer = Utils.findRequiredViewAsType(source, R.id.rb_pointer, "field 'rb_pointer'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment_container = null;
    target.rb_factor = null;
    target.rb_pointer = null;

    this.target = null;
  }
}
