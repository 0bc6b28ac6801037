// Stand-in for Baidu's OverlayOptions (com.baidu.mapapi.map): something drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
