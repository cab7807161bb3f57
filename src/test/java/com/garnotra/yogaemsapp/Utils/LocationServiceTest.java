/*
 * Runs LocationService as the bus screens would, feeds it simulated GPS fixes, and advances the
 * main looper by minutes so its periodic rounds send stored rows to the backend as request 1011.
 * setUp resets the backend, grants location permissions and logs in as busincharge, keeping the
 * HomeActivity intent the login starts. screenSends does the system's part of startService and
 * mirrors whether the service still runs into the shadow ActivityManager; deviceFix posts a fix 30
 * s after the previous one; logs and unsynced read the Room table on another thread. The tests
 * cover storing and sending each fix once, stopping, staying offline, and refusing logout while
 * tracking runs.
 */
package com.garnotra.yogaemsapp.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.room.database.AppDatabase;
import com.garnotra.yogaemsapp.room.tables.LocationLog;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Bus tracking: the screens' start and stop actions, the device's fixes, the minute rounds of 1011. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private Application app;
    private LocationManager locationManager;
    /**
     * Null while no service runs; screenSends creates it on the first action and sets it back to
     * null once the service stops itself.
     */
    private ServiceController<LocationService> service;
    /**
     * Incremented before each command, so every startCommand gets a new id as the system would
     * give.
     */
    private int startId;
    private Intent home;
    /**
     * Base time in ms; deviceFix adds 30000 before each fix, so the first fix is stamped
     * 1750000030000 and the second 1750000060000.
     */
    private long fixTime = 1750000000000L;

    @Before
    public void setUp() {
        TestSupport.backend().reset();
        app = RuntimeEnvironment.getApplication();
        // The service asks the LocationManager for GPS updates, so both location permissions are
        // granted on the shadow application first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Leaves a logged-in busincharge session in Preferences; the returned intent is what the
        // logout test starts HomeActivity from.
        home = TestSupport.logIn("busincharge", "Bus@1234");
    }

    @Test
    public void busStartStoresDeviceFixesSendsEachOnceAndReachedCompartmentStops() {
        // Starting must put the service in the foreground under LOCATION_SERVICE_ID with a
        // notification and register a GPS request every 30000 ms.
        screenSends("startLocationService");
        assertEquals(Constants.LOCATION_SERVICE_ID, shadowOf(service.get()).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(30000, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());

        List<String> fixes = new ArrayList<>();
        double[][] points = {{17.721, 83.301}, {17.722, 83.302}, {17.723, 83.303}};
        for (double[] point : points) {
            Location fix = deviceFix(point[0], point[1]);
            // Kept as latitude,longitude text, the same layout the stored and sent strings use
            // below.
            fixes.add(fix.getLatitude() + "," + fix.getLongitude());
        }
        // Rows are written off the main thread, so the test polls until all three exist.
        TestSupport.waitUntil(() -> logs().size() == 3);

        // One simulated minute fires a round; it must send exactly three 1011 requests and leave
        // no row unsynced.
        minutePasses();
        TestSupport.waitUntil(() -> TestSupport.backend().submitted("1011").size() == 3 && unsynced() == 0);
        // Each fix is stored on its own thread, so rows may be in any order; the timestamps order them.
        List<String> stored = new ArrayList<>();
        for (LocationLog log : logs()) {
            // Laid out as timestamp,latitude,longitude,101 so that sorting orders the rows by time
            // and the list compares directly with what was sent.
            stored.add(log.getTimestamp() + "," + log.getLatitude() + "," + log.getLongitude() + ",101");
        }
        // Timestamps such as 1750000030000 all have 13 digits, so text order equals time order and
        // the i-th string belongs to the i-th fix.
        Collections.sort(stored);
        for (int i = 0; i < 3; i++) {
            assertTrue(stored.get(i).contains("," + fixes.get(i) + ","));
        }
        List<String> sent = new ArrayList<>();
        for (Map<String, String> m : TestSupport.backend().submitted("1011")) {
            // The sent fields are reordered into the stored layout: param1 timestamp, param3
            // latitude, param4 longitude, param2 last.
            sent.add(m.get("param1") + "," + m.get("param3") + "," + m.get("param4") + "," + m.get("param2"));
        }
        Collections.sort(sent);
        // Equal sorted lists mean every stored row was sent exactly once, with its own values.
        assertEquals(stored, sent);

        // Stopping ends the rounds (a fix stored after the last one is not sent) and the updates.
        deviceFix(17.80, 83.40);
        // A fourth fix is stored and waits unsynced before tracking stops.
        TestSupport.waitUntil(() -> unsynced() == 1);
        LocationService stopped = service.get();
        // Stopping must make the service stop itself, so screenSends has cleared the controller,
        // and the foreground state and GPS listener must be gone.
        screenSends("stopLocationService");
        assertTrue(service == null);
        assertTrue(shadowOf(stopped).isForegroundStopped());
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        // With no listener this fix is not stored, and two more minutes send nothing, so the
        // counts stay at 4 rows, 1 unsynced and 3 sent.
        deviceFix(17.90, 83.50);
        minutePasses();
        minutePasses();
        // Gives any round still running a second to finish before the counts are read.
        settle();
        assertEquals(4, logs().size());
        assertEquals(1, unsynced());
        assertEquals(3, TestSupport.backend().submitted("1011").size());
    }

    @Test
    public void roundsSendNothingWhileOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline to the service's round.
        shadowOf(cm).setActiveNetworkInfo(null);
        screenSends("startLocationService");
        deviceFix(17.72, 83.30);
        TestSupport.waitUntil(() -> logs().size() == 1);
        // The round runs while offline but sends nothing, so the one stored row stays unsynced.
        minutePasses();
        settle();
        assertEquals(0, TestSupport.backend().submitted("1011").size());
        assertEquals(1, unsynced());

        // Once the network is back, the next minute's round must send the row and mark it synced.
        shadowOf(cm).setActiveNetworkInfo(online);
        minutePasses();
        TestSupport.waitUntil(() -> TestSupport.backend().submitted("1011").size() == 1 && unsynced() == 0);
    }

    @Test
    public void logoutIsRefusedWhileTrackingRuns() {
        HomeActivity activity = TestSupport.start(home);
        screenSends("startLocationService");
        // While the ActivityManager lists the service as running, the logout icon only shows a
        // toast and opens no dialog.
        activity.findViewById(R.id.image_logout).performClick();
        assertTrue(TestSupport.lastToast().contains("Bus tracking is running"));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // After the stop, the running list is empty, so the same tap must open the confirmation
        // dialog with the areyoulogout text.
        screenSends("stopLocationService");
        activity.findViewById(R.id.image_logout).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.areyoulogout),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * The system's part of startService(new Intent(getApplicationContext(), LocationService.class)
     * .setAction(action)) as the bus start and reached compartment screens call it: the intent goes
     * to the one service instance, which the ActivityManager lists as running until it stops itself.
     */
    private void screenSends(String action) {
        Intent intent = new Intent(app, LocationService.class).setAction(action);
        // create runs once per service lifetime; later actions reuse the same instance, as
        // repeated startService calls do.
        if (service == null) {
            service = Robolectric.buildService(LocationService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, ++startId);
        // Idled so that work the command posts to the main looper runs before the stop check.
        shadowOf(Looper.getMainLooper()).idle();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        // A service that called stopSelf is destroyed and forgotten, so the next action creates a
        // new one.
        if (shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        } else {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, LocationService.class);
            running.add(info);
        }
        // The running list is replaced on every call; the logout test depends on it matching the
        // service's state.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /** The GPS gives a fix, one interval (GPS_ONE, 30 s) after the previous one. */
    private Location deviceFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8f);
        // Each fix is 30000 ms after the previous one; elapsed realtime is the same time converted
        // to ns by multiplying by 1000000.
        fixTime += 30000;
        location.setTime(fixTime);
        location.setElapsedRealtimeNanos(fixTime * 1000000L);
        shadowOf(locationManager).simulateLocation(location);
        // Idled so the registered listener receives the fix before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return location;
    }

    private void minutePasses() {
        // Moves the main looper clock on by 60 s so the minute round fires, then waitUntil with a
        // condition that is always true idles the looper once more for replies posted meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TestSupport.waitUntil(() -> true);
    }

    /** Gives a round's thread and any request it made a second to finish. */
    private void settle() {
        // The condition stays false until one real second has passed, so the main looper keeps
        // being idled for that whole second.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private List<LocationLog> logs() {
        // The query runs on its own single-thread executor and get waits for its result, so it
        // never runs on the test thread; the executor is shut down after every read.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            return reader.submit(() -> AppDatabase.getInstance(app).locationDao().getAllLogs()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            reader.shutdown();
        }
    }

    private int unsynced() {
        int n = 0;
        for (LocationLog log : logs()) {
            n += log.isSynced() ? 0 : 1;
        }
        return n;
    }
}
