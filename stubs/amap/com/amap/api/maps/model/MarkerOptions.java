// Stand-in for the AMap SDK's MarkerOptions (the builder members AddressFragment calls); the stand-in
// map places no marker by position, so only the title is kept.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private String title;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
