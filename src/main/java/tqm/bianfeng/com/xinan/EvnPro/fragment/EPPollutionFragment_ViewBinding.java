/*
 * Connects EPPollutionFragment's annotated fields to views in its inflated layout and later clears
 * them. The constructor runs on the UI thread, looks up nine views by ID in source and casts each
 * one to its field's type. A missing or wrongly typed view makes Butter Knife throw, naming the
 * quoted field in the message. unbind nulls every bound field and then the target.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class EPPollutionFragment_ViewBinding<T extends EPPollutionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EPPollutionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ckControl1 = Utils.findRequiredViewAsType(source, R.id.ck_control_1, "field 'ckControl1'", CheckBox.class);
    target.ckControl2 = Utils.findRequiredViewAsType(source, R.id.ck_control_2, "field 'ckControl2'", CheckBox.class);
    target.ckControl3 = Utils.findRequiredViewAsType(source, R.id.ck_control_3, "field 'ckControl3'", CheckBox.class);
    target.tvControl1 = Utils.findRequiredViewAsType(source, R.id.tv_control_1, "field 'tvControl1'", TextView.class);
    target.tvControl2 = Utils.findRequiredViewAsType(source, R.id.tv_control_2, "field 'tvControl2'", TextView.class);
    target.tvControl3 = Utils.findRequiredViewAsType(source, R.id.tv_control_3, "field 'tvControl3'", TextView.class);
    target.searchName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'searchName'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_company, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ckControl1 = null;
    target.ckControl2 = null;
    target.ckControl3 = null;
    target.tvControl1 = null;
    target.tvControl2 = null;
    target.tvControl3 = null;
    target.searchName = null;
    target.tvSearch = null;
    target.listView = null;

    // Clearing the target releases the fragment and makes any later unbind call fail.
    this.target = null;
  }
}
