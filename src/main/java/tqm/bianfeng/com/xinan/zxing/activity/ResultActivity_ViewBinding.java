/*
 * Fills ResultActivity's image, text, commit button and toolbar fields from views found by id
 * under the source view, and routes commit clicks to target.onClick(). unbind() nulls these
 * fields, detaches the click listener and clears target, so a second call throws
 * IllegalStateException.
 */
package tqm.bianfeng.com.xinan.zxing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit view so that unbind() can remove its click listener after the target's field
   * has been cleared.
   */
  private View view2131689788;

  @UiThread
  public ResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mResultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'mResultImage'", ImageView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131689788 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, so
    // onClick() does not fire twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResultImage = null;
    target.mResultText = null;
    target.commit = null;
    target.toolbar = null;

    // Without this, the view would keep a listener that refers to the unbound target.
    view2131689788.setOnClickListener(null);
    view2131689788 = null;

    this.target = null;
  }
}
