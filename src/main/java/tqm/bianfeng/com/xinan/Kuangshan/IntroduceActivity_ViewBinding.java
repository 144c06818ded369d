/*
 * Connects an IntroduceActivity to its layout: the constructor stores the toolbar and the text
 * view found in the source view into the activity's fields. unbind nulls both fields and the held
 * target, and it may run only once per binding.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class IntroduceActivity_ViewBinding<T extends IntroduceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntroduceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textView = null;

    this.target = null;
  }
}
