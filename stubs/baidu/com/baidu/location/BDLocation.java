// Stand-in for Baidu location's BDLocation (com.baidu.location): one location and its address.
package com.baidu.location;

public class BDLocation {

    /** Kinds of result as Baidu counts them: 61 from GPS, 161 from the network, 167 when the device refuses. */
    static final int TYPE_GPS = 61, TYPE_NETWORK = 161, TYPE_SERVER_ERROR = 167;

    int mLocType;
    double mLatitude, mLongitude;
    String mProvince = "", mCity = "", mDistrict = "", mStreet = "";

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getStreet() {
        return mStreet;
    }
}
