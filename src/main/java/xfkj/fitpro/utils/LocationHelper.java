/*
 * Singleton listener for GPS fixes. startLocation registers it for every fix on the main thread,
 * but only if fine-location permission is already granted. Each fix replaces mLastGps and is
 * posted on the default EventBus, so readers either poll getLastGps or subscribe to Gps events.
 * getLastGps returns null until the first fix arrives.
 */
package xfkj.fitpro.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import xfkj.fitpro.model.Gps;

/**
 * The phone's location updates: each one is kept as the last position and posted as a Gps event.
 */
public class LocationHelper implements LocationListener {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private Gps mLastGps;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void startLocation() {
        Context context = Utils.getApp();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission nothing is requested and nothing retries; startLocation must be
            // called again after the user grants it.
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A minimum time of 0 and a minimum distance of 0f deliver every fix, and the main looper
        // puts the callbacks on the UI thread.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this, Looper.getMainLooper());
    }

    public Gps getLastGps() {
        return mLastGps;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A new Gps is made for each fix, so an event already posted is never altered by a later
        // update.
        mLastGps = new Gps(location.getLatitude(), location.getLongitude());
        EventBus.getDefault().post(mLastGps);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
