// Stand-in for the AMap SDK's CameraUpdate: the stand-in map draws no camera, so it holds nothing.
package com.amap.api.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
