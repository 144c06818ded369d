/*
 * Connects LoginActivity's view fields to the views in its layout, then clears them again. The
 * constructor looks up twelve views by id in the source view and casts each one to its field's
 * type. unbind() sets the same twelve fields to null. The binding holds the target only between
 * these two calls, so each binding can be unbound once.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from the
    // layout or the view is of another type, and the quoted text names the field in that error.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'signIn'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.generalLogin = Utils.findRequiredViewAsType(source, R.id.general_login, "field 'generalLogin'", RadioButton.class);
    target.verifyLogin = Utils.findRequiredViewAsType(source, R.id.verify_login, "field 'verifyLogin'", RadioButton.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.ll_verify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'll_verify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so the caller must keep the Unbinder
    // and call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEdit = null;
    target.pwdEdit = null;
    target.verifyCode = null;
    target.forgetPwd = null;
    target.signIn = null;
    target.loginBtn = null;
    target.radioGroup = null;
    target.generalLogin = null;
    target.verifyLogin = null;
    target.ll_account = null;
    target.ll_password = null;
    target.ll_verify = null;

    // The reference is dropped last so the activity can be garbage-collected; the null value also
    // marks this binding as spent.
    this.target = null;
  }
}
