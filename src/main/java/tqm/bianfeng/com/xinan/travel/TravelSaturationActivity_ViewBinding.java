/*
 * Binds TravelSaturationActivity's toolbar and listView fields to views in a layout. The
 * constructor looks up each id under source and stores the cast view in the target, and unbind
 * clears them again.
 */
package tqm.bianfeng.com.xinan.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class TravelSaturationActivity_ViewBinding<T extends TravelSaturationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TravelSaturationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, with the quoted text in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_stauration, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.listView = null;

    this.target = null;
  }
}
