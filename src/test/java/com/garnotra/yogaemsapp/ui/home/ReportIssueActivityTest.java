/*
 * Robolectric tests that open the incident report screen, either from home as the bus in-charge or
 * from the compartment event screen, fill it in and tap submit. They check what the test backend
 * recorded: the submission under "1002", any photo uploads, the dialog or toast shown and the next
 * screen. Navigation and list helpers come from CompartmentEventActivityTest. takePhoto stands in
 * for the camera and records the photo file and its URI in the two fields, and removePhoto deletes
 * that file after every test.
 */
package com.garnotra.yogaemsapp.ui.home;

import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.nextScreen;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.openFromHome;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.openList;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.pick;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.rows;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.searchList;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.text;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.waitForNote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** A bus or compartment in-charge reports an incident, without and with a photo. */
@RunWith(RobolectricTestRunner.class)
public class ReportIssueActivityTest {

    /** The device's shared storage, where the media store keeps DCIM/CM_APP (the app names the path itself). */
    private static final File STORAGE = new File("/storage/emulated/0");

    /**
     * The JPEG written by takePhoto; it stays null when a test takes no photo, and removePhoto
     * then has nothing to delete.
     */
    private File photo;
    /**
     * The content URI named by the capture intent, kept so a test can register a different stream
     * for it after takePhoto.
     */
    private Uri photoUri;

    @Before
    public void setUp() {
        // Runs the same preparation as CompartmentEventActivityTest, whose static helpers this
        // class uses.
        CompartmentEventActivityTest.prepare();
    }

    @After
    public void removePhoto() {
        if (photo != null) {
            photo.delete();
        }
    }

    @Test
    public void busInChargeReportsAnIncidentWithoutAPhoto() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
        home.findViewById(R.id.cvReportIssue).performClick();
        // The screen is started from the intent that tapping the home card fired, not constructed
        // directly.
        ReportIssueActivity screen = TestSupport.start(nextScreen(home));

        ListView types = openList(screen.findViewById(R.id.etEmergency));
        // rows gives each row followed by a newline, so these are the five incident types in list
        // order.
        assertEquals("Medical Emergency\nBus Breakdown\nAccident\nLaw And Order\nFood Or Water Shortage\n", rows(types));
        // The search text "break" matches only "Bus Breakdown", which shows the filter ignores
        // case.
        searchList("break");
        assertEquals("Bus Breakdown\n", rows(types));
        pick(types, 0);
        assertEquals("Bus Breakdown", text(screen, R.id.etEmergency));
        ((EditText) screen.findViewById(R.id.etEmergencyContact)).setText("9000000999");
        ((EditText) screen.findViewById(R.id.etEmergencyContent)).setText("Engine failed near the toll gate");
        screen.findViewById(R.id.btnSubmit).performClick();

        AlertDialog note = waitForNote();
        assertEquals("Incident reported successfully", ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        // The first request recorded under "1002" holds the report's fields: param1 is the type,
        // param2 the contact, param3 the photo path (empty without a photo) and param6 the
        // description.
        Map<String, String> sent = TestSupport.backend().submitted("1002").get(0);
        assertEquals("Bus Breakdown", sent.get("param1"));
        assertEquals("9000000999", sent.get("param2"));
        assertEquals("", sent.get("param3"));
        assertEquals("Engine failed near the toll gate", sent.get("param6"));
        // With no photo taken, submitting must not upload anything.
        assertTrue(TestSupport.backend().uploads().isEmpty());
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work queued by the dialog's button run before the next
        // screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void compartmentInChargeReportsAnIncidentWithAPhotoUploadedFirst() throws Exception {
        CompartmentEventActivity event = openFromHome("compartment", "Comp@1234", R.id.cvCompartmentEvent);
        event.findViewById(R.id.btnReportCompartment).performClick();
        ReportIssueActivity screen = TestSupport.start(nextScreen(event));
        // Row 0 is "Medical Emergency", as the first test's list shows.
        pick(openList(screen.findViewById(R.id.etEmergency)), 0);

        byte[] jpeg = takePhoto(screen);
        ImageView preview = screen.findViewById(R.id.ivCaptureImage);
        assertTrue(preview.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        screen.findViewById(R.id.btnSubmit).performClick();

        AlertDialog note = waitForNote();
        assertEquals("Incident reported successfully", ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        List<Map<String, String>> uploads = TestSupport.backend().uploads();
        // One upload is tagged EMERGENCY and INCIDENT, and its size matches the JPEG bytes the
        // fake camera produced.
        assertEquals(1, uploads.size());
        assertEquals("EMERGENCY", uploads.get(0).get("input01"));
        assertEquals("INCIDENT", uploads.get(0).get("input02"));
        assertEquals(String.valueOf(jpeg.length), uploads.get(0).get("size"));
        Map<String, String> sent = TestSupport.backend().submitted("1002").get(0);
        assertEquals("Medical Emergency", sent.get("param1"));
        // The report carries the path the upload returned, so the upload has to finish before the
        // report is sent.
        assertEquals(uploads.get(0).get("Path"), sent.get("param3"));
    }

    @Test
    public void submitNeedsTheIncidentType() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
        home.findViewById(R.id.cvReportIssue).performClick();
        ReportIssueActivity screen = TestSupport.start(nextScreen(home));
        ((EditText) screen.findViewById(R.id.etEmergencyContent)).setText("Engine failed");
        screen.findViewById(R.id.btnSubmit).performClick();
        // With no type picked, submit only shows a toast and sends nothing.
        assertEquals("Please Select Emergency Type", TestSupport.lastToast());
        assertTrue(TestSupport.backend().submitted("1002").isEmpty());
    }

    @Test
    public void reportScreenGetsItsFixBelowAndroid13AndAsksForUpdatesWithoutOne() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
        home.findViewById(R.id.cvReportIssue).performClick();
        Intent report = nextScreen(home);
        LocationManager gps = home.getSystemService(LocationManager.class);
        // Listeners are counted before the start, so the next check proves that opening the screen
        // itself asked for updates.
        int asked = shadowOf(gps).getLocationUpdateListeners().size();
        TestSupport.start(report);
        assertTrue("no location updates asked", shadowOf(gps).getLocationUpdateListeners().size() > asked);

        // A fix is given and the stored latitude cleared, so the assertion below can only pass if
        // this start reads the fix again.
        BusEventScreensTest.giveFix();
        Preferences.getIns().setLatitude("");
        // With SDK_INT at 30 the screen takes its path for versions below Android 13.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            TestSupport.start(report);
        } finally {
            // SDK_INT is restored to 35 in finally, so a failing start does not leave later tests
            // on the old version.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals("17.6868", Preferences.getIns().getLatitute());
    }

    @Test
    public void submitWithAnUnreadableReplyAsksToRetryAndAfterTheSessionEndsReturnsToLogin() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
        home.findViewById(R.id.cvReportIssue).performClick();
        ReportIssueActivity screen = TestSupport.start(nextScreen(home));
        // Row 1 is "Bus Breakdown".
        pick(openList(screen.findViewById(R.id.etEmergency)), 1);
        // The toast count is taken first, so the wait below reacts only to a new toast.
        int toasts = ShadowToast.shownToastCount();
        // Waits until exactly one request has been recorded under "1002" while the reply cannot be
        // decrypted.
        TestSupport.tapWithUndecryptableReply(screen.findViewById(R.id.btnSubmit), () -> TestSupport.backend().submitted("1002").size() == 1);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(screen.getString(R.string.please_retry), TestSupport.lastToast());

        // With a wrong access token, the next submit must end the session.
        Preferences.getIns().setAccessToken("wrong");
        screen.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitUntil(() -> {
            Intent next = nextScreen(screen);
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // Ending the session clears the stored role as well as opening the login screen.
        assertEquals("", Preferences.getIns().getRole());
    }

    @Test
    public void aRefusedPhotoUploadIsToldAndNothingIsReported() throws Exception {
        CompartmentEventActivity event = openFromHome("compartment", "Comp@1234", R.id.cvCompartmentEvent);
        event.findViewById(R.id.btnReportCompartment).performClick();
        ReportIssueActivity screen = TestSupport.start(nextScreen(event));
        pick(openList(screen.findViewById(R.id.etEmergency)), 0);
        takePhoto(screen);
        // The photo's media store row reads back empty: the upload server refuses an empty file.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(photoUri, () -> new ByteArrayInputStream(new byte[0]));
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(screen.getString(R.string.please_retry), TestSupport.lastToast());
        assertTrue(TestSupport.backend().uploads().isEmpty());
        assertTrue(TestSupport.backend().submitted("1002").isEmpty());
    }

    /**
     * Taps the photo box and plays the camera: a real JPEG goes into the media store row the
     * capture intent names (DCIM/CM_APP/&lt;name&gt;.jpg on the shared storage), then RESULT_OK.
     */
    private byte[] takePhoto(ReportIssueActivity screen) throws Exception {
        Files.createDirectories(new File(STORAGE, "DCIM").toPath());
        screen.findViewById(R.id.ivCaptureImage).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // Other activities started for a result are skipped until the capture intent is found; the
        // loop ends with null if none was started.
        while (camera != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            camera = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertNotNull("no camera intent", camera);
        // The app passes its output location in EXTRA_OUTPUT; the picture has to be put there
        // before the result is delivered.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photoUri = output;
        // The last row inserted into the external images table gives the display name; the file on
        // storage is that name plus ".jpg" under DCIM/CM_APP.
        String name = shadowOf(screen.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).reduce((a, b) -> b).get()
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        photo = new File(STORAGE, "DCIM/CM_APP/" + name + ".jpg");

        // A 640 by 480 bitmap in one colour, compressed at quality 90, gives real JPEG bytes that
        // the app can decode for its preview.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(photo.toPath(), jpeg.toByteArray());
        // Each read of the output URI gets a fresh stream over the same bytes, so the preview and
        // the upload both see the whole photo.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // RESULT_OK comes with an empty intent because the picture is already stored at the output
        // URI.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The bytes are returned so callers can compare the upload's size with their length.
        return jpeg.toByteArray();
    }
}
