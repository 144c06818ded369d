/*
 * Connects a CameraListActivity to its layout: the constructor stores the list and toolbar found
 * in the source view into the activity's fields, and unbind clears them and the held target once.
 * The list's layout id is listView, while the field it fills is mListView.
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

public class CameraListActivity_ViewBinding<T extends CameraListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CameraListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.toolbar = null;

    this.target = null;
  }
}
