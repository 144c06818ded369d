/*
 * Links the thirteen view fields of ChengGuanDetailActivity to views found under a root view, one
 * lookup per field by id and expected type, and unlinks them later. After the constructor every
 * field refers to a live view. unbind sets each field back to null and then clears target, after
 * which a further unbind throws.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class ChengGuanDetailActivity_ViewBinding<T extends ChengGuanDetailActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null after unbind.
   */
  protected T target;

  @UiThread
  public ChengGuanDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These ids must exist in the layout the activity inflates before binding; a missing id or a
    // different view class makes the constructor throw and name the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventDesc = Utils.findRequiredViewAsType(source, R.id.eventDesc, "field 'eventDesc'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.subTypeName = Utils.findRequiredViewAsType(source, R.id.subTypeName, "field 'subTypeName'", TextView.class);
    target.districtName = Utils.findRequiredViewAsType(source, R.id.districtName, "field 'districtName'", TextView.class);
    target.mainTypeName = Utils.findRequiredViewAsType(source, R.id.mainTypeName, "field 'mainTypeName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.eventSrcName = Utils.findRequiredViewAsType(source, R.id.eventSrcName, "field 'eventSrcName'", TextView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.communityName, "field 'communityName'", TextView.class);
    target.streetName = Utils.findRequiredViewAsType(source, R.id.streetName, "field 'streetName'", TextView.class);
    target.recID = Utils.findRequiredViewAsType(source, R.id.recID, "field 'recID'", TextView.class);
    target.eventTypeName = Utils.findRequiredViewAsType(source, R.id.eventTypeName, "field 'eventTypeName'", TextView.class);
    target.taskNum = Utils.findRequiredViewAsType(source, R.id.taskNum, "field 'taskNum'", TextView.class);
  }

  /**
   * CallSuper requires any subclass override to call this method, so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.eventDesc = null;
    target.createTime = null;
    target.subTypeName = null;
    target.districtName = null;
    target.mainTypeName = null;
    target.address = null;
    target.eventSrcName = null;
    target.communityName = null;
    target.streetName = null;
    target.recID = null;
    target.eventTypeName = null;
    target.taskNum = null;

    // Cleared last; the null check above relies on it to reject a repeated call.
    this.target = null;
  }
}
