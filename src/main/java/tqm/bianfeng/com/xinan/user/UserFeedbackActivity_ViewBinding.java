/*
 * Binds the feedback screen's toolbar, two text fields and submit button from a source view onto
 * the target activity's fields, and routes submit clicks to the target's onClick. Construction
 * runs on the UI thread, and unbind undoes every assignment and detaches the listener, once only.
 */
package tqm.bianfeng.com.xinan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class UserFeedbackActivity_ViewBinding<T extends UserFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener even after the target's button field is nulled.
   */
  private View feedbackCommitView;

  @UiThread
  public UserFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myInitiateSignToolbar = Utils.findRequiredViewAsType(source, R.id.my_initiate_sign_toolbar, "field 'myInitiateSignToolbar'", Toolbar.class);
    target.phoneNumEdi = Utils.findRequiredViewAsType(source, R.id.phone_num_edi, "field 'phoneNumEdi'", EditText.class);
    target.feedbackTxtEdi = Utils.findRequiredViewAsType(source, R.id.feedback_txt_edi, "field 'feedbackTxtEdi'", EditText.class);
    // Fetched as a plain View first so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.feedback_commit, "field 'feedbackCommit' and method 'onClick'");
    target.feedbackCommit = Utils.castView(view, R.id.feedback_commit, "field 'feedbackCommit'", Button.class);
    feedbackCommitView = view;
    // The debouncing listener suppresses clicks arriving in quick succession.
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
    // A second unbind throws here, since the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myInitiateSignToolbar = null;
    target.phoneNumEdi = null;
    target.feedbackTxtEdi = null;
    target.feedbackCommit = null;

    feedbackCommitView.setOnClickListener(null);
    feedbackCommitView = null;

    this.target = null;
  }
}
