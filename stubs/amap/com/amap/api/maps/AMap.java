// Stand-in for the AMap SDK's map controller: markers become labels on the TextureMapView stand-in;
// a tap on a label goes to the OnMarkerClickListener.
package com.amap.api.maps;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final TextureMapView view;
    private OnMarkerClickListener markerClickListener;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getTitle());
        TextView label = new TextView(view.getContext());
        label.setText(marker.getTitle());
        label.setTextSize(18);
        label.setPadding(40, 30, 40, 30);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    // The listener's return value is ignored here. In the AMap SDK, returning
                    // false lets the map run its default marker handling.
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        view.addView(label);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
