/*
 * Binds the four views that TrendPointerFragment marks with @BindView: the constructor looks each
 * one up by id in the inflated layout and assigns it to the fragment, and unbind sets them back to
 * null.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.CustomView.SuitLine.SuitLines;
import tqm.bianfeng.com.xinan.R;

public class TrendPointerFragment_ViewBinding<T extends TrendPointerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrendPointerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or of another
    // type.
    target.btn_picker1 = Utils.findRequiredViewAsType(source, R.id.btn_picker1, "field 'btn_picker1'", Button.class);
    target.btn_picker2 = Utils.findRequiredViewAsType(source, R.id.btn_picker2, "field 'btn_picker2'", Button.class);
    target.suitlines = Utils.findRequiredViewAsType(source, R.id.suitlines, "field 'suitlines'", SuitLines.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_picker1 = null;
    target.btn_picker2 = null;
    target.suitlines = null;
    target.gridView = null;

    this.target = null;
  }
}
