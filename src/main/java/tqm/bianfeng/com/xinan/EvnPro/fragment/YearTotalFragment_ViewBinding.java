/*
 * Binds the five view fields of a YearTotalFragment to the views found by id in a given root, and
 * clears them again on unbind.
 */
package tqm.bianfeng.com.xinan.EvnPro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class YearTotalFragment_ViewBinding<T extends YearTotalFragment> implements Unbinder {
    protected T target;

    @UiThread
    public YearTotalFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A failed lookup raises an error naming the quoted field; no view here gets a listener,
        // so unbind only has to null the fields.
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.img_no_data = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'img_no_data'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second unbind throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_startTime = null;
        target.tv_endTime = null;
        target.listView = null;
        target.tv_search = null;
        target.img_no_data = null;

        this.target = null;
    }
}
