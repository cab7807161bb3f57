// Stand-in for com.google.android.gms:play-services-location (FusedLocationProviderClient),
// because Google Play services are not on the host. It works over android.location.LocationManager
// (the GPS provider, falling back to the network provider), so the device's own fixes reach the
// app. Only what the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /**
     * The listeners registered for each callback, whichever client registered them, so that any
     * client can remove them.
     */
    private static final Map<LocationCallback, Registration> REGISTRATIONS =
            Collections.synchronizedMap(new HashMap<LocationCallback, Registration>());

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The last known fix of the GPS provider, else of the network provider; the task's result is
     * null when neither has one. Fails with a SecurityException without location permission.
     */
    public Task<Location> getLastLocation() {
        try {
            Location found = null;
            for (String provider : availableProviders()) {
                found = locationManager.getLastKnownLocation(provider);
                if (found != null) {
                    break;
                }
            }
            return Tasks.forResult(found);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Delivers each new fix of the GPS and network providers to the callback, with the request's
     * interval as the providers' minimum time, on the given looper (the calling thread's when
     * null). Throws SecurityException without location permission, as the real client does.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeLocationUpdates(callback);

        Registration registration = new Registration(locationManager, callback);
        List<String> providers = availableProviders();
        for (String provider : providers) {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, registration, looper);
        }
        REGISTRATIONS.put(callback, registration);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = REGISTRATIONS.remove(callback);
        if (registration != null) {
            registration.locationManager.removeUpdates(registration);
        }
        return Tasks.forResult(null);
    }

    private List<String> availableProviders() {
        List<String> all = locationManager.getAllProviders();
        List<String> providers = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (all == null || all.contains(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    /**
     * One LocationListener on every provider, passing fixes on as LocationResults.
     */
    private static class Registration implements LocationListener {
        final LocationManager locationManager;
        final LocationCallback callback;

        Registration(LocationManager locationManager, LocationCallback callback) {
            this.locationManager = locationManager;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            List<Location> locations = new ArrayList<>();
            locations.add(location);
            callback.onLocationResult(LocationResult.create(locations));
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
}
