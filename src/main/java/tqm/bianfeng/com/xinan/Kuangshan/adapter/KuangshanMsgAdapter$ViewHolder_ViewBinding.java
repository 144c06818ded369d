/*
 * Looks up the four TextViews of a message row by id and stores them in the fields of a
 * KuangshanMsgAdapter.ViewHolder; unbind nulls those fields again. The constructor fills the
 * fields once, when the holder is created. unbind works only once, because it clears target after
 * the first call.
 */
package tqm.bianfeng.com.xinan.Kuangshan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class KuangshanMsgAdapter$ViewHolder_ViewBinding<T extends KuangshanMsgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KuangshanMsgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or is not a TextView.
    // The quoted field name is used in that error message.
    target.msgNameTxt = Utils.findRequiredViewAsType(source, R.id.msg_name_txt, "field 'msgNameTxt'", TextView.class);
    target.tv_warning_num = Utils.findRequiredViewAsType(source, R.id.tv_warning_num, "field 'tv_warning_num'", TextView.class);
    target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    target.tv_notice_num = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tv_notice_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgNameTxt = null;
    target.tv_warning_num = null;
    target.tv_task_num = null;
    target.tv_notice_num = null;

    // Dropping the reference lets the holder be collected and marks these bindings as cleared.
    this.target = null;
  }
}
