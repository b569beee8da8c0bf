/*
 * Wraps a Baidu map LatLng as a value key: two instances are equal when latitude and longitude
 * match exactly, and the hash mixes the bit patterns of both coordinates.
 */
package com.valtavan.androidclient.utils.base;

import com.baidu.mapapi.model.LatLng;

public class MarkerLatLng {

    LatLng mLatLng;

    public MarkerLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

    @Override
    public int hashCode() {
        // The longitude bits are multiplied by 31 before the XOR, so swapped coordinates usually
        // hash differently; the return line folds the 64-bit mix into 32 bits.
        long longCode = Double.doubleToLongBits(mLatLng.latitude);
        longCode ^= Double.doubleToLongBits(mLatLng.longitude) * 31;
        return ((int) longCode) ^ ((int) (longCode >> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MarkerLatLng) {
            MarkerLatLng other = (MarkerLatLng) obj;
            return getLatitude() == other.getLatitude() && getLongitude() == other.getLongitude();
        } else {
            return super.equals(obj);
        }
    }

    public double getLatitude() {
        return mLatLng.latitude;
    }

    public double getLongitude() {
        return mLatLng.longitude;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    /**
     * Replacing the LatLng changes the hash, so do not call this while the object is a key in a
     * hash set or map.
     */
    public void setLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

}
