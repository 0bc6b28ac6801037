/*
 * Wraps a Baidu location client and a set of map helpers. The constructor creates the client and
 * applies options for repeating high-accuracy, GPS-enabled fixes in bd09ll coordinates with
 * address data. A caller then registers a listener, starts the client, and can ask for an extra
 * fix or stop it. The map methods move a BaiduMap to a coordinate with a tilted camera and show it
 * either as a marker icon or on the my-location layer. A GPS check and a settings dialog let the
 * caller send the user to the system location settings.
 */
package com.velvirex.redframe.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

public class MapLocationUtil {

    public static final int MAPLOCAL_FAILURE = 22;
    public static final int MAPLOCAL_SEARCH_FAILURE = 44;
    public static final int MAPLOCAL_SEARCH_OK = 33;
    public static final int MAPLOCAL_SUCCESS = 11;

    /**
     * Created in the constructor; the methods below still check it for null before use.
     */
    protected LocationClient locationClient = null;
    private LocationClientOption option;

    private Context context;
    BDAbstractLocationListener abstractLocationListener;
    protected LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Device_Sensors;

    /**
     * The client is built on the application context, not the passed one. initLocationOption must
     * run after this line because it applies the options to this client.
     */
    public MapLocationUtil(Context context) {
        this.context = context;
        locationClient = new LocationClient(context.getApplicationContext());
        initLocationOption(context);
    }

    public void getInstance() {

    }

    /**
     * The client is passed on the listener; register it before startLocaiton so it is attached
     * when fixes arrive. Does nothing if there is no client.
     */
    public void setLocationListener(Context context, BDAbstractLocationListener abstractLocationListener) {
        if (locationClient == null) {
            return;
        }
        locationClient.registerLocationListener(abstractLocationListener);
    }

    public void startLocaiton() {
        Log.e("tag", "====startLocaiton====");
        if (locationClient != null) {
            // A running client is stopped first, so each call restarts location from a fresh
            // start.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            Log.e("tag", "====locationClient.start()====");

            locationClient.start();
        }
    }

    /**
     * The options are kept in a field and handed to the client at the end of this method, so they
     * apply when the client starts.
     */
    private void initLocationOption(Context context) {
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(10000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true

        locationClient.setLocOption(option);
    }

    /**
     * 刷新一次定位
     */
    public void refreshLocation() {
        // Asks for one extra fix outside the 10-second cycle. The result arrives through the
        // registered listener, not as a return value.
        if (locationClient != null) {
            Log.e("tag", "==请求了位置=");

            locationClient.requestLocation();
        }
    }

    /**
     * Clears every overlay first, so this marker is the only one left. It then centers on latLng
     * at a fixed zoom of 17 with an overlook of -10. image is a drawable resource id.
     */
    public void setLocationMark(BaiduMap baiduMap, LatLng latLng, int image) {
        if (baiduMap == null) {
            return;
        }
        baiduMap.clear();
        BitmapDescriptor custom = BitmapDescriptorFactory
                .fromResource(image);//设置自定义图标
        OverlayOptions option = new MarkerOptions()
                .position(latLng)//得到当前经纬度
                .icon(custom);//添加到地图中心点
        baiduMap.addOverlay(option);
        // The builder starts from the current map status, so only target, zoom and overlook
        // change.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(baiduMap.getMapStatus())
                .target(latLng)//得到当前经纬度
                .zoom(17)
                .overlook(-10)//俯视角度
                .build()));
    }

    /**
     * 设置地图位置，并且添加marker
     *
     * @param baiduMap
     * @param latLng
     */
    public void setLocationMark(BaiduMap baiduMap, LatLng latLng, float zoom, int image) {
        // Unlike the three-argument version, this does not clear existing overlays, so repeated
        // calls add up markers. The caller picks the zoom.
        if (baiduMap == null) {
            return;
        }
        BitmapDescriptor custom = BitmapDescriptorFactory
                .fromResource(image);//设置自定义图标
        OverlayOptions option = new MarkerOptions()
                .position(latLng)//得到当前经纬度
                .icon(custom);//添加到地图中心点
        baiduMap.addOverlay(option);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(baiduMap.getMapStatus())
                .target(latLng)//得到当前经纬度
                .zoom(zoom)
                .overlook(-10)//俯视角度
                .build()));
    }

    /**
     * 单纯的设置地图位置，不添加marker
     *
     * @param baiduMap
     * @param latLng
     * @param zoom
     */
    public void setLocation(BaiduMap baiduMap, LatLng latLng, float zoom) {
        // baiduMap must not be null here. The clear removes markers from the marker methods, and
        // the position is shown on the my-location layer instead.
        baiduMap.clear();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
// 构造定位数据
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(0)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0).latitude(latLng.latitude)
                .longitude(latLng.longitude).build();
// 设置定位数据
        baiduMap.setMyLocationData(locationData);

        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(baiduMap.getMapStatus())
                .target(latLng)//得到当前经纬度
                .zoom(zoom)
                .overlook(-10)//俯视角度
                .build()));

    }

    /**
     * 结束定位
     */
    public void stopLocation() {
        // The isStarted check makes a repeat stop, or a stop before any start, do nothing.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }


    /**
     * 获取GPS是否开启
     *
     * @param activity
     * @return boolean
     */
    public boolean isOpenGPS(Activity activity) {
        // Checks only the GPS provider, so this returns false when GPS is off even if network
        // location is on.
        LocationManager mlocManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Back and outside taps can't dismiss the dialog, only its buttons can, and cancel just closes
     * it. The result for GPS_REQUEST_CODE comes back to the activity's onActivityResult, where the
     * caller can check isOpenGPS again.
     */
    public void showSetGPSDialog(Activity activity, final int GPS_REQUEST_CODE) {
        new AlertDialog.Builder(activity)
                .setTitle("定位提示")
                .setMessage("GPS未开启，GPS开启后定位更精确，是否设置GPS？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, GPS_REQUEST_CODE);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
