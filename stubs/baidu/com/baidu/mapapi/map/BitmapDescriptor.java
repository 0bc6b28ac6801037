// Stand-in for Baidu's BitmapDescriptor (com.baidu.mapapi.map): the image of a marker.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
