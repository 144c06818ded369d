/*
 * Attaches the trend-factor screen's widgets to its fields, looking each up by id in the inflated
 * layout. These are a picker button, the radio buttons btn_24_data and btn_30_data, the SuitLines
 * chart, and twelve check boxes ck_control_1 to ck_control_12. unbind nulls all sixteen fields and
 * then the target reference, so the fragment keeps no views once its layout is gone. unbind may be
 * called only once per binding.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.CustomView.SuitLine.SuitLines;
import tqm.bianfeng.com.xinan.R;

/**
 * The type parameter lets one binding serve TrendFactorFragment or any subclass, since every field
 * is reached through the typed target.
 */
public class TrendFactorFragment_ViewBinding<T extends TrendFactorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrendFactorFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view cannot be cast to the stated
    // class. The quoted field name goes into that message. A layout that drops or retypes any of
    // these sixteen ids therefore fails here, while the views are being bound.
    target.btn_picker = Utils.findRequiredViewAsType(source, R.id.btn_picker, "field 'btn_picker'", Button.class);
    target.btn_24_data = Utils.findRequiredViewAsType(source, R.id.btn_24_data, "field 'btn_24_data'", RadioButton.class);
    target.btn_30_data = Utils.findRequiredViewAsType(source, R.id.btn_30_data, "field 'btn_30_data'", RadioButton.class);
    target.suitlines = Utils.findRequiredViewAsType(source, R.id.suitlines, "field 'suitlines'", SuitLines.class);
    target.ck_control_1 = Utils.findRequiredViewAsType(source, R.id.ck_control_1, "field 'ck_control_1'", CheckBox.class);
    target.ck_control_2 = Utils.findRequiredViewAsType(source, R.id.ck_control_2, "field 'ck_control_2'", CheckBox.class);
    target.ck_control_3 = Utils.findRequiredViewAsType(source, R.id.ck_control_3, "field 'ck_control_3'", CheckBox.class);
    target.ck_control_4 = Utils.findRequiredViewAsType(source, R.id.ck_control_4, "field 'ck_control_4'", CheckBox.class);
    target.ck_control_5 = Utils.findRequiredViewAsType(source, R.id.ck_control_5, "field 'ck_control_5'", CheckBox.class);
    target.ck_control_6 = Utils.findRequiredViewAsType(source, R.id.ck_control_6, "field 'ck_control_6'", CheckBox.class);
    target.ck_control_7 = Utils.findRequiredViewAsType(source, R.id.ck_control_7, "field 'ck_control_7'", CheckBox.class);
    target.ck_control_8 = Utils.findRequiredViewAsType(source, R.id.ck_control_8, "field 'ck_control_8'", CheckBox.class);
    target.ck_control_9 = Utils.findRequiredViewAsType(source, R.id.ck_control_9, "field 'ck_control_9'", CheckBox.class);
    target.ck_control_10 = Utils.findRequiredViewAsType(source, R.id.ck_control_10, "field 'ck_control_10'", CheckBox.class);
    target.ck_control_11 = Utils.findRequiredViewAsType(source, R.id.ck_control_11, "field 'ck_control_11'", CheckBox.class);
    target.ck_control_12 = Utils.findRequiredViewAsType(source, R.id.ck_control_12, "field 'ck_control_12'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is an error, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_picker = null;
    target.btn_24_data = null;
    target.btn_30_data = null;
    target.suitlines = null;
    target.ck_control_1 = null;
    target.ck_control_2 = null;
    target.ck_control_3 = null;
    target.ck_control_4 = null;
    target.ck_control_5 = null;
    target.ck_control_6 = null;
    target.ck_control_7 = null;
    target.ck_control_8 = null;
    target.ck_control_9 = null;
    target.ck_control_10 = null;
    target.ck_control_11 = null;
    target.ck_control_12 = null;

    // The target is dropped last, after its fields, so the null check above stops any later call.
    this.target = null;
  }
}
