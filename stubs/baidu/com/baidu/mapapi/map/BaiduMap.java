// Stand-in for Baidu's BaiduMap (com.baidu.mapapi.map): the map's overlays, status and my-location data.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus = new MapStatus(null, 12, 0);
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;

    BaiduMap() {
    }

    public void clear() {
        mOverlays.clear();
    }

    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mMapStatus;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    /** Shown only while the my-location layer is enabled. */
    public void setMyLocationData(MyLocationData data) {
        if (mMyLocationEnabled) mMyLocationData = data;
    }
}
