// Stand-in for Baidu's MapStatus (com.baidu.mapapi.map): where the map looks: centre, zoom and tilt.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike Baidu's MapStatus, target, zoom and overlook are not public fields here, and there is no
 * rotation.
 */
public final class MapStatus {

    final LatLng mTarget;
    final float mZoom, mOverlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        mTarget = target;
        mZoom = zoom;
        mOverlook = overlook;
    }

    public static final class Builder {

        private LatLng mTarget;
        private float mZoom, mOverlook;

        public Builder(MapStatus status) {
            mTarget = status.mTarget;
            mZoom = status.mZoom;
            mOverlook = status.mOverlook;
        }

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            mOverlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom, mOverlook);
        }
    }
}
