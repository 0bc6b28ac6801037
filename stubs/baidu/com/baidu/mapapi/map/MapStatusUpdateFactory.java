// Stand-in for Baidu's MapStatusUpdateFactory (com.baidu.mapapi.map): makes status changes.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
