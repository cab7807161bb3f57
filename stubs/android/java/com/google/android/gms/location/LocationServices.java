// Stand-in for com.google.android.gms:play-services-location (LocationServices), because Google
// Play services are not on the host. Only what the app calls.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    /**
     * Works for an Activity, a Service or any other Context.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
