// Stand-in for the AMap SDK's Marker: one site on the map with its title.
package com.amap.api.maps.model;

public final class Marker {
    private final String title;

    public Marker(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
