// Stand-in for com.google.android.gms:play-services-location (LocationCallback), because Google
// Play services are not on the host. Only what the app calls.
package com.google.android.gms.location;

/**
 * Receives the fixes of requestLocationUpdates. Subclasses override onLocationResult.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
