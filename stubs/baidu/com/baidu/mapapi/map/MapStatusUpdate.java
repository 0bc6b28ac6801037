// Stand-in for Baidu's MapStatusUpdate (com.baidu.mapapi.map): a change of the map's status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus mMapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        mMapStatus = mapStatus;
    }
}
