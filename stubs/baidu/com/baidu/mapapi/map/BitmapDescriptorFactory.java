// Stand-in for Baidu's BitmapDescriptorFactory (com.baidu.mapapi.map): makes marker images.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
