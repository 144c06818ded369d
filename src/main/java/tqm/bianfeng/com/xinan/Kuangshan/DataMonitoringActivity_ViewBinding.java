/*
 * Connects a DataMonitoringActivity to its layout: the constructor finds the toolbar and the data
 * list in the source view and stores them in the activity's fields. unbind nulls those fields and
 * the held target, and it may run only once.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class DataMonitoringActivity_ViewBinding<T extends DataMonitoringActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DataMonitoringActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.digging_listview = Utils.findRequiredViewAsType(source, R.id.digging_listview, "field 'digging_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.digging_listview = null;

    this.target = null;
  }
}
