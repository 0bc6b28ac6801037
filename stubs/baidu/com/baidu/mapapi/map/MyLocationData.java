// Stand-in for Baidu's MyLocationData (com.baidu.mapapi.map): the user's position shown on the map.
package com.baidu.mapapi.map;

/**
 * Unlike Baidu's MyLocationData, the values are not public fields, and there is no speed or
 * satellite count.
 */
public class MyLocationData {

    final double mLatitude, mLongitude;
    final float mAccuracy, mDirection;

    private MyLocationData(double latitude, double longitude, float accuracy, float direction) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAccuracy = accuracy;
        mDirection = direction;
    }

    public static class Builder {

        private double mLatitude, mLongitude;
        private float mAccuracy, mDirection;

        public Builder accuracy(float accuracy) {
            mAccuracy = accuracy;
            return this;
        }

        /** Clockwise degrees, 0-360. */
        public Builder direction(float direction) {
            mDirection = direction;
            return this;
        }

        public Builder latitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(mLatitude, mLongitude, mAccuracy, mDirection);
        }
    }
}
