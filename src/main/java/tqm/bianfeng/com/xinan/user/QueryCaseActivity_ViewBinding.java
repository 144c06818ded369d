/*
 * Wires QueryCaseActivity's views. The constructor finds each id under source and casts it into
 * the target's field. For the back button, search box and search button it also installs a click
 * listener that forwards to target.onClick. Those three views are kept so unbind can remove their
 * listeners; unbind then nulls every field and the target. Construction needs the layout already
 * set, and unbind may run only once.
 */
package tqm.bianfeng.com.xinan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tqm.bianfeng.com.xinan.CustomView.CleanableEditText;
import tqm.bianfeng.com.xinan.R;

public class QueryCaseActivity_ViewBinding<T extends QueryCaseActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners after the target's fields have been cleared.
   */
  private View imgBtnbackView;
  private View editTextView;
  private View btnSearchView;

  @UiThread
  public QueryCaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.img_btn_back, "field 'imgBtnback' and method 'onClick'");
    target.imgBtnback = Utils.castView(view, R.id.img_btn_back, "field 'imgBtnback'", LinearLayout.class);
    imgBtnbackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a rapid double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick and pass the clicked view, which is the only
        // way the activity can tell them apart.
        target.onClick(p0);
      }
    });
    // The search box is clickable too, so a tap on it also reaches onClick.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editText' and method 'onClick'");
    target.editText = Utils.castView(view, R.id.edit_search, "field 'editText'", CleanableEditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // noResult, listView and refreshLayout get no listener and are bound only as fields.
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBtnback = null;
    target.editText = null;
    target.noResult = null;
    target.btnSearch = null;
    target.listView = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    imgBtnbackView.setOnClickListener(null);
    imgBtnbackView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
