/*
 * Drives MyFirebaseMessagingService under Robolectric by handing RemoteMessage objects straight to
 * a newly set-up service instance, then reading what the shadow NotificationManager, the shadow
 * MediaPlayers and the app's Preferences recorded. setUp resets the shared test backend, registers
 * playable durations for the device ringtone and the raw ship sound, and installs a create
 * listener so each MediaPlayer the service builds is collected in players. Each test pushes a
 * message or a token and checks the posted notification, the players' states or the stored token.
 * The token test also logs in through TestSupport so the backend can report which token arrived
 * with the login.
 */
package com.garnotra.yogaemsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;

import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Push messages: the notification a push shows, with the app's sound, and the token sent at login. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;
    private NotificationManager notificationManager;
    /**
     * Filled in creation order by the create listener set in setUp; JUnit builds a new test
     * instance per method, so each test starts with an empty list.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // TestSupport starts the backend once per run and keeps it across tests, so what earlier
        // tests recorded is cleared first.
        TestSupport.backend().reset();
        app = RuntimeEnvironment.getApplication();
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The device's sounds: its default ringtone and the app's raw resource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // ShadowMediaPlayer prepares a source only if it has media info; the durations of 3000 ms
        // for the ringtone and 2000 ms for the ship sound both fit inside the 3 s the first test
        // idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, shipSound()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Registered after the media info so every player created during a push is captured with
        // its shadow.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void pushWithTitleAndBodyShowsNotificationAndPlaysShipSound() throws Exception {
        // A notification payload with both a title and a body, the case in which the service posts
        // a notification and plays sound.
        push(new RemoteMessage.Builder("sender").setNotification("Bus 501", "Reached compartment 21").build());

        assertEquals(1, shadowOf(notificationManager).getAllNotifications().size());
        Notification notification = shadowOf(notificationManager).getNotification(0);
        // The channel is checked on the manager as well, so it must exist with high importance by
        // the time the notification is posted.
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel("fcm_default_channel").getImportance());
        assertEquals("Bus 501", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Reached compartment 21", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        assertEquals("com.garnotra.yogaemsapp:raw/ship", app.getResources().getResourceName(2131820545));
        // The |= accumulates over all players, so other players, such as one for the ringtone, may
        // exist as long as one plays the ship sound and is started.
        boolean shipPlayed = false;
        for (ShadowMediaPlayer player : players) {
            shipPlayed |= shipSound().equals(player.getSourceUri()) && player.getState() == ShadowMediaPlayer.State.STARTED;
        }
        assertTrue(shipPlayed);
        // Advancing the main looper by 3 s lets the 3000 ms and 2000 ms sounds complete; every
        // player must then be in END, which means it was released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }

        // Firing the content PendingIntent does what a tap does; the next activity the application
        // starts must be HomeActivity.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void soundsThatCannotBePlayedDoNotStopTheNotification() {
        // No default ringtone on the device, then the app's sound unplayable too.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new IOException("no ringtone"));
        // With only the ringtone failing, this push must still post a notification with its title.
        push(new RemoteMessage.Builder("sender").setNotification("Bus 501", "Started").build());
        assertEquals("Bus 501", shadowOf(notificationManager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The exception registered earlier stays in force, so from here both the ringtone and the
        // ship sound throw IOException when set as a source, and the next notification must still
        // be posted.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, shipSound()), new IOException("no sound"));
        push(new RemoteMessage.Builder("sender").setNotification("Bus 502", "Started").build());
        assertEquals("Bus 502", shadowOf(notificationManager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void dataOnlyPushPostsNoNotification() {
        // A data-only message carries no notification payload, so the service must neither post
        // anything nor create any MediaPlayer.
        push(new RemoteMessage.Builder("sender").addData("orderid", "42").build());

        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
        assertTrue(players.isEmpty());
    }

    @Test
    public void newTokenGoesOutWithNextLogin() {
        // deliverNewToken hands the token to the service as Firebase would, and it must be in
        // Preferences right away.
        FirebaseMessagingService.deliverNewToken(Robolectric.setupService(MyFirebaseMessagingService.class), "refreshed-token-1");
        assertEquals("refreshed-token-1", Preferences.getIns().getDeviceToken());

        // Logging in sends the stored token with the request, so the backend records it against
        // busincharge.
        TestSupport.logIn("busincharge", "Bus@1234");
        assertEquals("refreshed-token-1", TestSupport.backend().deviceToken("busincharge"));
    }

    /** The host's part: a push arrives and Firebase hands it to the app's service. */
    private void push(RemoteMessage message) {
        // Every push sets up a new service instance and calls onMessageReceived directly on the
        // test thread.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }

    private Uri shipSound() {
        // The android.resource URI built from the package name and R.raw.ship; it matches the
        // DataSource registered in setUp and the source the ship player must report.
        return Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ship);
    }
}
