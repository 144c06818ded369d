/*
 * Links HightEventItemActivity's view fields to the views under a root. The constructor looks up
 * each id in source, checks its type, and stores the view in the matching field of target. unbind
 * sets those same fields to null and drops the target. Only one unbind is allowed: a second call
 * finds target null and throws.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.ScrollListView;

public class HightEventItemActivity_ViewBinding<T extends HightEventItemActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the unbind guard checks it to tell whether the
   * bindings are still live.
   */
  protected T target;

  @UiThread
  public HightEventItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing under source or the view has a different type, the lookup fails and its
    // message names the field through the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_task_No = Utils.findRequiredViewAsType(source, R.id.tv_task_No, "field 'tv_task_No'", TextView.class);
    target.tv_caseArea = Utils.findRequiredViewAsType(source, R.id.tv_case_area, "field 'tv_caseArea'", TextView.class);
    target.tv_bigType = Utils.findRequiredViewAsType(source, R.id.tv_case_bigType, "field 'tv_bigType'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_case_community, "field 'tv_community'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_case_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_case_details, "field 'tv_details'", TextView.class);
    target.tv_littleType = Utils.findRequiredViewAsType(source, R.id.tv_case_littleType, "field 'tv_littleType'", TextView.class);
    target.tv_case_mesh = Utils.findRequiredViewAsType(source, R.id.tv_case_mesh, "field 'tv_case_mesh'", TextView.class);
    target.tv_case_source = Utils.findRequiredViewAsType(source, R.id.tv_case_source, "field 'tv_case_source'", TextView.class);
    target.tv_case_street = Utils.findRequiredViewAsType(source, R.id.tv_case_street, "field 'tv_case_street'", TextView.class);
    target.tv_case_supervisor = Utils.findRequiredViewAsType(source, R.id.tv_case_supervisor, "field 'tv_case_supervisor'", TextView.class);
    target.tv_case_typename = Utils.findRequiredViewAsType(source, R.id.tv_case_typename, "field 'tv_case_typename'", TextView.class);
    target.img_case_map = Utils.findRequiredViewAsType(source, R.id.img_case_map, "field 'img_case_map'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_case_process, "field 'listView'", ScrollListView.class);
    target.imgUrlSlider = Utils.findRequiredViewAsType(source, R.id.detail_slider, "field 'imgUrlSlider'", SliderLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a repeat unbind, because the fields were already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_task_No = null;
    target.tv_caseArea = null;
    target.tv_bigType = null;
    target.tv_community = null;
    target.tv_createTime = null;
    target.tv_details = null;
    target.tv_littleType = null;
    target.tv_case_mesh = null;
    target.tv_case_source = null;
    target.tv_case_street = null;
    target.tv_case_supervisor = null;
    target.tv_case_typename = null;
    target.img_case_map = null;
    target.listView = null;
    target.imgUrlSlider = null;

    // Dropping the reference means this object no longer holds the activity, and any later unbind
    // hits the guard above.
    this.target = null;
  }
}
