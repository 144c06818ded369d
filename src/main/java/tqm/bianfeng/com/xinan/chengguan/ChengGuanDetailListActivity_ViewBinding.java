/*
 * Connects a ChengGuanDetailListActivity to its layout: the constructor finds six views in source,
 * stores them in the activity's fields, and sends clicks on the previous-page and next-page labels
 * to target.onClick. unbind undoes all of this and can run only once.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class ChengGuanDetailListActivity_ViewBinding<T extends ChengGuanDetailListActivity> implements Unbinder {
  protected T target;

  private View previousPageTxtView;
  private View nextPageTxtView;

  @UiThread
  public ChengGuanDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pageNumTxt = Utils.findRequiredViewAsType(source, R.id.page_num_txt, "field 'pageNumTxt'", TextView.class);
    target.allPageNumTxt = Utils.findRequiredViewAsType(source, R.id.all_page_num_txt, "field 'allPageNumTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.previous_page_txt, "field 'previousPageTxt' and method 'onClick'");
    target.previousPageTxt = Utils.castView(view, R.id.previous_page_txt, "field 'previousPageTxt'", TextView.class);
    // The view is also kept here so that unbind can remove its listener after the activity's field
    // has been cleared.
    previousPageTxtView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Both labels call the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page_txt, "field 'nextPageTxt' and method 'onClick'");
    target.nextPageTxt = Utils.castView(view, R.id.next_page_txt, "field 'nextPageTxt'", TextView.class);
    nextPageTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.pageNumTxt = null;
    target.allPageNumTxt = null;
    target.listView = null;
    target.previousPageTxt = null;
    target.nextPageTxt = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    previousPageTxtView.setOnClickListener(null);
    previousPageTxtView = null;
    nextPageTxtView.setOnClickListener(null);
    nextPageTxtView = null;

    this.target = null;
  }
}
