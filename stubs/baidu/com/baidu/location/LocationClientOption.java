// Stand-in for Baidu location's LocationClientOption (com.baidu.location): how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** Network and GPS. */
        Hight_Accuracy,
        /** GPS only. */
        Device_Sensors,
        /** Network only. */
        Battery_Saving
    }

    LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    int mScanSpan;
    boolean mIsNeedAddress, mOpenGps;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    /** The coordinates delivered are the device's own (WGS84), whatever type is asked for. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 a start gives one fix only. */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }
}
