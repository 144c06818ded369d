/*
 * Finds the two region radio buttons and the list view in Datafragment's layout by id and stores
 * them in its fields; unbind nulls all three and can run only once. Each lookup throws if its id
 * is missing or has the wrong view type.
 */
package tqm.bianfeng.com.xinan.Kuangshan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class Datafragment_ViewBinding<T extends Datafragment> implements Unbinder {
  protected T target;

  @UiThread
  public Datafragment_ViewBinding(T target, View source) {
    this.target = target;

    target.yunding_radio = Utils.findRequiredViewAsType(source, R.id.yunding_radio, "field 'yunding_radio'", RadioButton.class);
    target.yushan_radio = Utils.findRequiredViewAsType(source, R.id.yushan_radio, "field 'yushan_radio'", RadioButton.class);
    target.digging_listview = Utils.findRequiredViewAsType(source, R.id.digging_listview, "field 'digging_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yunding_radio = null;
    target.yushan_radio = null;
    target.digging_listview = null;

    this.target = null;
  }
}
