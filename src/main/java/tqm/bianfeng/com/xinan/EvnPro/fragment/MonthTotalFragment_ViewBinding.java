/*
 * Connects three views of a MonthTotalFragment's layout to its fields. The constructor looks each
 * view up by id in the source view, checks its type and assigns it to the target. unbind() sets
 * those fields and the stored target back to null.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class MonthTotalFragment_ViewBinding<T extends MonthTotalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MonthTotalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when this id is missing or has
    // another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_pickTime = Utils.findRequiredViewAsType(source, R.id.tv_pickTime, "field 'tv_pickTime'", TextView.class);
    target.img_no_data = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'img_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tv_pickTime = null;
    target.img_no_data = null;

    this.target = null;
  }
}
