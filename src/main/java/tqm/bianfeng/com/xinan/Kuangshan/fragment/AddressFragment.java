/*
 * Shows the mine locations on an AMap map. onCreateView creates the map view with the saved state,
 * places two titled markers and registers this fragment as the marker click handler, which opens a
 * MapPopWindow for the clicked marker's title. The map view's lifecycle methods are forwarded from
 * the fragment's resume, pause, save and destroy callbacks.
 */
package tqm.bianfeng.com.xinan.Kuangshan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import tqm.bianfeng.com.xinan.Kuangshan.MapPopWindow;
import tqm.bianfeng.com.xinan.R;

/**
 * 矿山地图：云顶、郁山两个矿点，点击矿点弹出 MapPopWindow
 */
public class AddressFragment extends Fragment implements AMap.OnMarkerClickListener {

    TextureMapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        ButterKnife.bind(this, view);
        // The map view must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);

        AMap aMap = mapView.getMap();
        // Each marker's title is what onMarkerClick passes on, so the title identifies the mine in
        // the popup.
        aMap.addMarker(new MarkerOptions().position(new LatLng(34.79, 112.02)).title("云顶"));
        aMap.addMarker(new MarkerOptions().position(new LatLng(34.70, 112.10)).title("郁山"));
        aMap.setOnMarkerClickListener(this);
        return view;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        new MapPopWindow(getActivity(), getActivity(), marker.getTitle(), mapView).showDialog();
        // Returning true marks the click as handled by this listener.
        return true;
    }

    @Override
    public void onResume() {
        // Resume, pause, save and destroy are each passed to the map view, which needs these calls
        // to match the fragment's lifecycle.
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
