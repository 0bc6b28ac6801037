// Stand-in for Baidu's LocationClient (com.baidu.location): locates through Android's LocationManager and Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Hands each fix from Android's providers to every registered listener as a BDLocation. start
 * first delivers the first last known fix it finds, network before GPS, then asks each provider
 * that the option's mode allows for fixes on the main looper. A refused permission becomes one
 * result with locType 167. Fixes that arrive after stop are dropped, and locType only tells GPS
 * from network.
 */
public class LocationClient {

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    private final LocationListener mLocationListener = this::deliver;

    public LocationClient(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (mOption.mLocationMode != LocationClientOption.LocationMode.Device_Sensors) providers.add(LocationManager.NETWORK_PROVIDER);
        if (mOption.mLocationMode != LocationClientOption.LocationMode.Battery_Saving && mOption.mOpenGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.retainAll(mLocationManager.getAllProviders());
        return providers;
    }

    /** Delivers the last known fix, then every fix each scan span (or one new fix when the span is below 1000 ms). */
    public void start() {
        if (mStarted) return;
        mStarted = true;
        try {
            deliverLastKnown();
            for (String provider : providers()) {
                if (mOption.mScanSpan >= 1000) mLocationManager.requestLocationUpdates(provider, mOption.mScanSpan, 0, mLocationListener, Looper.getMainLooper());
                else mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            refused();
        }
    }

    public void stop() {
        mStarted = false;
        mLocationManager.removeUpdates(mLocationListener);
    }

    /** Asks a started client for one more fix. */
    public void requestLocation() {
        if (!mStarted) return;
        try {
            deliverLastKnown();
            for (String provider : providers()) mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            refused();
        }
    }

    private void deliverLastKnown() {
        for (String provider : providers()) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null) {
                deliver(location);
                return;
            }
        }
    }

    private void refused() {
        BDLocation bdLocation = new BDLocation();
        bdLocation.mLocType = BDLocation.TYPE_SERVER_ERROR;
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) listener.onReceiveLocation(bdLocation);
    }

    private void deliver(Location location) {
        if (!mStarted) return;
        BDLocation bdLocation = new BDLocation();
        bdLocation.mLocType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TYPE_GPS : BDLocation.TYPE_NETWORK;
        bdLocation.mLatitude = location.getLatitude();
        bdLocation.mLongitude = location.getLongitude();
        if (mOption.mIsNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    bdLocation.mProvince = orEmpty(address.getAdminArea());
                    bdLocation.mCity = orEmpty(address.getLocality());
                    bdLocation.mDistrict = orEmpty(address.getSubLocality());
                    bdLocation.mStreet = orEmpty(address.getThoroughfare());
                }
            } catch (IOException e) {
                // No address: the fix is delivered without one.
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) listener.onReceiveLocation(bdLocation);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
