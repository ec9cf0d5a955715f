// Stand-in for AMap search SDK's LatLonPoint (com.amap.api.services.core); the served search jar's service is on the vendor's servers, which are not here.
package com.amap.api.services.core;

/** A point given in latitude and longitude. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
