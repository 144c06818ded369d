/*
 * Finds five views by id inside the given root view and stores them in the activity's fields. The
 * constructor fills those fields and unbind clears the same five. The activity is held in target
 * until unbind sets it to null, so unbind can run only once.
 */
package tqm.bianfeng.com.xinan.Search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class SearchDetailActivity_ViewBinding<T extends SearchDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; a null value here marks that unbind has already
   * run.
   */
  protected T target;

  @UiThread
  public SearchDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not the given class, so
    // the layout must contain all five ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_search_item, "field 'imageView'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_search_itemName, "field 'itemName'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.list_item = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'list_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.imageView = null;
    target.itemName = null;
    target.logoImg = null;
    target.list_item = null;

    this.target = null;
  }
}
