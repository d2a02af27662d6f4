package com.QuareTo.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.QuareTo.Content.Varibles;

/**
 * Reads the device's last known location once, when made, into Varibles.latitude and
 * Varibles.longitude.
 */
public class GPSTracker {

    private final Context context;
    private boolean canGetLocation = false;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    /** True when a location was found and stored in Varibles. */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * Takes the newest last known fix of the enabled GPS and network providers. Without a
     * location permission, or without any fix, Varibles keeps its values.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // coarse permission alone does not open the GPS provider, and a device may lack a
                // provider: the other provider is still read
                e.printStackTrace();
            }
        }
        if (best != null) {
            Varibles.latitude = best.getLatitude();
            Varibles.longitude = best.getLongitude();
            canGetLocation = true;
        }
    }
}
