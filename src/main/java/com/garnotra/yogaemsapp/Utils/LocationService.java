/*
 * Runs bus tracking as a service controlled only by start intents. onStartCommand picks the
 * action, and startLocationService builds a location request from the stored interval, goes
 * foreground, registers a callback that saves each fix through the repository, and starts the sync
 * looper. A non-null locationCallback marks tracking as running, so repeated start commands do
 * nothing. The stop action and onDestroy share stopTracking, which unregisters the callback and
 * stops syncing, and it can run more than once without harm.
 */
package com.garnotra.yogaemsapp.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.room.repo.LocationRepository;
import com.garnotra.yogaemsapp.room.sync.LocationSyncLooper;
import com.garnotra.yogaemsapp.room.tables.LocationLog;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bus tracking. Started with action ACTION_START_LOCATION_SERVICE: runs in the foreground, stores
 * every location fix as a LocationLog and keeps LocationSyncLooper sending the stored fixes.
 * ACTION_STOP_LOCATION_SERVICE ends both and stops the service.
 */
public class LocationService extends Service {

    private static final String TAG = "LocationService";
    /**
     * Channel for the ongoing notification; it is created again on every start, and recreating a
     * channel that already exists with this id only refreshes its name and description.
     */
    private static final String CHANNEL_ID = "location_service_channel";
    /**
     * Milliseconds between fixes when login gave no interval (GPS_ONE, in seconds).
     */
    private static final long DEFAULT_INTERVAL = 60 * 1000;

    /**
     * Set by startLocationService and released by stopTracking; locationCallback being non-null is
     * the running flag that the start guard tests.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRepository repository;
    private LocationSyncLooper syncLooper;

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered, so other components control the service only through start
        // intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system recreates a sticky service, and that case goes on to
        // the start branch below.
        String action = intent != null ? intent.getAction() : null;
        if (Constants.ACTION_STOP_LOCATION_SERVICE.equals(action)) {
            stopLocationService();
            // NOT_STICKY so the system does not recreate the service it was just told to stop.
            return START_NOT_STICKY;
        }
        // A null intent is the system restarting the service after its process was killed.
        if (action == null || Constants.ACTION_START_LOCATION_SERVICE.equals(action)) {
            startLocationService();
        }
        // STICKY asks the system to recreate the service after its process dies, and then it
        // arrives here with a null intent. An unknown non-null action starts nothing but still
        // returns STICKY.
        return START_STICKY;
    }

    private void startLocationService() {
        // Already tracking: a second start would register a second callback and a second looper,
        // and the earlier ones could no longer be removed.
        if (locationCallback != null) {
            return;
        }

        // Going foreground first means the notification is up before any work begins. On Android 8
        // and later, a service started with startForegroundService must call startForeground soon
        // after it starts.
        goForeground();

        long seconds = Preferences.getIns().getGpsTime();
        // A stored 30 gives 30000 ms and a fastest interval of 15000 ms. A stored 0 (nothing
        // saved) or a negative value gives 60000 ms and 30000 ms.
        long interval = seconds > 0 ? seconds * 1000 : DEFAULT_INTERVAL;
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(interval);
        // Fixes that other apps request may arrive as often as every half interval, but no faster.
        locationRequest.setFastestInterval(interval / 2);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Created before the callback is registered because saveLocation uses it on the first fix.
        repository = new LocationRepository(getApplicationContext());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if (locationResult == null) {
                    return;
                }
                // One result can batch several fixes, and each becomes its own row.
                for (Location location : locationResult.getLocations()) {
                    saveLocation(location);
                }
            }
        };

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        try {
            // The main looper delivers the fixes, so saveLocation is called on the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without permission no fixes arrive, but the service stays foreground and the looper
            // below still starts and sends rows already stored.
            Log.e(TAG, "No location permission: " + e.getMessage());
        }

        syncLooper = new LocationSyncLooper(getApplicationContext());
        syncLooper.startSyncing();
        Log.d(TAG, "Tracking started, interval " + interval + " ms");
    }

    private void goForeground() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Bus tracking",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Shown while the bus location is being recorded");
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and closes the activities above it
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // IMMUTABLE declares that the intent cannot be changed, and apps targeting Android 12 or
        // later must state a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Ongoing keeps the user from swiping the notification away while tracking runs.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.yoga)
                .setContentTitle("Bus tracking")
                .setContentText("The bus location is being recorded")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .build();

        try {
            // From Android 10 the foreground service type is passed so that location can be read
            // while the app is in the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(Constants.LOCATION_SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(Constants.LOCATION_SERVICE_ID, notification);
            }
        } catch (RuntimeException e) {
            // e.g. the location permission is missing: tracking goes on while the app is open.
            Log.e(TAG, "Could not go foreground: " + e.getMessage());
        }
    }

    private void saveLocation(Location location) {
        // The fix's own time is used, falling back to the current clock when the fix carries 0, in
        // the same local-time pattern as HFAUtils.getCurrentDateTime.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(location.getTime() > 0 ? location.getTime() : System.currentTimeMillis()));
        // Coordinates and accuracy are stored as decimal strings, for example an accuracy of 12.5f
        // becomes "12.5".
        repository.insert(new LocationLog(timestamp,
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                String.valueOf(location.getAccuracy())));
    }

    private void stopLocationService() {
        // Updates stop before the notification is removed. stopSelf later leads to onDestroy,
        // which calls stopTracking again, and that second call finds nothing left to release.
        stopTracking();
        // REMOVE takes the notification down together with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
        Log.d(TAG, "Tracking stopped");
    }

    private void stopTracking() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        // Cleared even when removal was skipped, so that a later start command passes the guard
        // and registers again.
        locationCallback = null;
        if (syncLooper != null) {
            syncLooper.stopSyncing();
            syncLooper = null;
        }
    }

    @Override
    public void onDestroy() {
        // Covers a destroy that did not come through the stop action, so no callback or looper is
        // left running after the service is gone.
        stopTracking();
        super.onDestroy();
    }
}
