/*
 * Links HightEventListActivity's toolbar, list, paging texts, pull-to-refresh frame and scroll
 * view to the views under a root. The previous and next page texts get click listeners that both
 * forward to target.onClick. unbind nulls the fields, takes the listeners off both page views, and
 * then drops the target, so a second unbind throws.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tqm.bianfeng.com.xinan.R;

public class HightEventListActivity_ViewBinding<T extends HightEventListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the previous-page listener off this view.
   */
  private View view2131689666;

  /**
   * Kept only so unbind can take the next-page listener off this view.
   */
  private View view2131689668;

  @UiThread
  public HightEventListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hightEventList = Utils.findRequiredViewAsType(source, R.id.hight_event_list, "field 'hightEventList'", RecyclerView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field, stored
    // above, and given a listener.
    view = Utils.findRequiredView(source, R.id.previous_page_txt, "field 'previousPageTxt' and method 'onClick'");
    target.previousPageTxt = Utils.castView(view, R.id.previous_page_txt, "field 'previousPageTxt'", TextView.class);
    view2131689666 = view;
    // Both page buttons call the same target.onClick, which has to tell them apart by the view it
    // receives. The debouncing listener ignores clicks that follow too quickly after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageNumTxt = Utils.findRequiredViewAsType(source, R.id.page_num_txt, "field 'pageNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_page_txt, "field 'nextPageTxt' and method 'onClick'");
    target.nextPageTxt = Utils.castView(view, R.id.next_page_txt, "field 'nextPageTxt'", TextView.class);
    view2131689668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allPageNumTxt = Utils.findRequiredViewAsType(source, R.id.all_page_num_txt, "field 'allPageNumTxt'", TextView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.hightEventList = null;
    target.previousPageTxt = null;
    target.pageNumTxt = null;
    target.nextPageTxt = null;
    target.allPageNumTxt = null;
    target.mPtrFrame = null;
    target.scrollview = null;

    // The listeners are removed so these views stop calling into the activity once it is unbound.
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;

    this.target = null;
  }
}
