/*
 * Finds the view with id kuangshanMap in the fragment's layout and stores it, as a TextureMapView,
 * in AddressFragment.mapView. unbind nulls the field and can run only once.
 */
package tqm.bianfeng.com.xinan.Kuangshan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;

import tqm.bianfeng.com.xinan.R;

public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if kuangshanMap is absent or is not a TextureMapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.kuangshanMap, "field 'mapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target on the first call makes any repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;

    this.target = null;
  }
}
