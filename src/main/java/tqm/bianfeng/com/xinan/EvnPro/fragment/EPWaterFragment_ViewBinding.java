/*
 * Wires EPWaterFragment's year and month pickers, search row and list to its layout by ID, and
 * releases them on unbind. Lookups run in the constructor on the UI thread. unbind nulls the four
 * fields and then the target, and a repeated call throws IllegalStateException.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.ScrollListView;

/**
 * Binds EPWaterFragment's views: all four are required, and listView must be a
 * ScrollListView.
 */
public class EPWaterFragment_ViewBinding<T extends EPWaterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EPWaterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.selectYear = Utils.findRequiredViewAsType(source, R.id.select_year, "field 'selectYear'", AutoCompleteTextView.class);
    target.selectMounth = Utils.findRequiredViewAsType(source, R.id.select_mounth, "field 'selectMounth'", AutoCompleteTextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The listView field binds to the view with ID listView_water, whose name differs from the
    // field's.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_water, "field 'listView'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Blocks a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectYear = null;
    target.selectMounth = null;
    target.llSearch = null;
    target.listView = null;

    this.target = null;
  }
}
