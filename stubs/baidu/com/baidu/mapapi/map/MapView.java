// Stand-in for Baidu's MapView (com.baidu.mapapi.map): a plain area that keeps the map's state (no map tiles here).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap mBaiduMap = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }
}
