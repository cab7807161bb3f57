/*
 * Drives the bus in-charge's event screens under Robolectric: each test logs in, opens home, gives
 * a GPS fix, taps an event card and works the screen that card starts. takePhoto plays the camera
 * by writing bytes where the capture intent's output points and then delivering the result. submit
 * taps Submit, waits for the reply dialog and returns the single request the backend recorded for
 * the event type. The tests then check that request's params, the upload record, the Preferences
 * flag, the location service action and the home card's stroke colour. setUp resets the backend
 * and grants permissions and GPS before every test.
 */
package com.garnotra.yogaemsapp.ui.home;

import static com.garnotra.yogaemsapp.TestSupport.backend;
import static com.garnotra.yogaemsapp.TestSupport.lastToast;
import static com.garnotra.yogaemsapp.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.LocationService;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.google.android.material.card.MaterialCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The bus in-charge's event screens from the home screen against the stand-in: a fix on the
 * device, a photo from the camera, its upload over the socket, the submit and what it sets.
 */
@RunWith(RobolectricTestRunner.class)
public class BusEventScreensTest {

    /** The shared storage the screens write the camera's photo to, by this literal path. */
    private static final File DCIM = new File("/storage/emulated/0/DCIM");

    /**
     * The Robolectric application, whose shadows grant permissions, fake services and drive the
     * location manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openHome, or directly by the compartment test; the tests read the screen each card
     * starts from its shadow's started-activity queue.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Empties the recorded submissions and uploads, so get(0) and the size checks in submit
        // see only this test's requests.
        backend().reset();
        // The user has granted everything the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // With the GPS provider off the screens open the GPS-disabled dialog instead, as
        // gpsOffAsksToOpenLocationSettings shows.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void busStartIsRecordedForTheBusAndStartsTracking() throws Exception {
        // The fix is given before the card is tapped, so the screen finds it as soon as it opens.
        Activity screen = openFromHome(R.id.cvBusStartedEvent);
        // Answers the boarded question and fills the count; the bus start screen checks both
        // before the photo.
        screen.findViewById(R.id.rbPassengersBoardedYes).performClick();
        ((EditText) screen.findViewById(R.id.edtNoofParticipantsBoarded)).setText("42");
        // Without a captured photo, Submit only toasts "Please Capture Image" and nothing is sent.
        takePhoto(screen, jpeg(), Activity.RESULT_OK);

        Map<String, String> sent = submit(screen, "5002", "Bus start recorded for bus AP31TA1234");
        // param1 is the bus id that home saved at login, param2 the Yes answer, param7 the typed
        // count, and param4 and param5 are the latitude and longitude giveFix reported.
        assertEquals(Arrays.asList("501", "Y", "42", "17.6868", "83.2185"),
                Arrays.asList(sent.get("param1"), sent.get("param2"), sent.get("param7"), sent.get("param4"), sent.get("param5")));
        // Only one photo was captured, so the backend holds exactly one upload.
        Map<String, String> upload = backend().uploads().get(0);
        // param3 must carry the path the upload returned, and the uploaded size must equal the
        // length of the shown bitmap as PNG. This holds only if the screen uploads its stamped,
        // recompressed bitmap and not the camera's JPEG bytes.
        assertEquals(Arrays.asList("BUSINCHARGE", "BUSSTARTEVENT", upload.get("Path"), String.valueOf(shownPhoto(screen).length)),
                Arrays.asList(upload.get("input01"), upload.get("input02"), sent.get("param3"), upload.get("size")));
        // The bus event flag in Preferences becomes "1" once the submit succeeds.
        assertEquals("1", Preferences.getIns().getBusEvent());
        // The first queued service intent must ask the LocationService to start tracking.
        assertEquals("startLocationService", shadowOf(app).getNextStartedService().getAction());
        okGoesHomeWithGreenCard(screen, R.id.cvBusStartedEvent);
    }

    @Test
    public void reachedCompartmentIsRecordedAndStopsTracking() throws Exception {
        Activity screen = openFromHome(R.id.cvReachedCompartment);
        // Lists LocationService as running in the ActivityManager shadow, so this screen finds
        // tracking active when it checks.
        ActivityManager.RunningServiceInfo tracking = new ActivityManager.RunningServiceInfo();
        tracking.service = new ComponentName(app, LocationService.class);
        shadowOf((ActivityManager) screen.getSystemService(Activity.ACTIVITY_SERVICE)).setServices(Collections.singletonList(tracking));
        screen.findViewById(R.id.rbPassengersBoardedYes).performClick();
        takePhoto(screen, jpeg(), Activity.RESULT_OK);

        // This screen puts the answer in param3 and shifts the photo path and coordinates to
        // param4 through param6, unlike bus start.
        Map<String, String> sent = submit(screen, "6002", "Reached compartment recorded for bus AP31TA1234");
        assertEquals(Arrays.asList("501", "Y", backend().uploads().get(0).get("Path"), "17.6868", "83.2185", "110101"),
                Arrays.asList(sent.get("param1"), sent.get("param3"), sent.get("param4"), sent.get("param5"), sent.get("param6"), sent.get("param7")));
        assertEquals("REACHEDCOMPARTMENT", backend().uploads().get(0).get("input02"));
        // The file at the uploaded path must hold exactly the bitmap the screen shows.
        assertUploadedIsShown(screen);
        assertEquals("1", Preferences.getIns().getReachedCompartment());
        okGoesHomeWithGreenCard(screen, R.id.cvReachedCompartment);
        // Read after OK on the Note: the queued service intent must carry the stop action.
        assertEquals("stopLocationService", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void returnJourneyIsRecorded() throws Exception {
        // Choosing No must be sent as "N" in param3.
        Activity screen = openFromHome(R.id.cvReturnJourney);
        screen.findViewById(R.id.rbPassengersBoardedNo).performClick();
        takePhoto(screen, jpeg(), Activity.RESULT_OK);

        Map<String, String> sent = submit(screen, "7002", "Return journey recorded for bus AP31TA1234");
        assertEquals(Arrays.asList("501", "N", backend().uploads().get(0).get("Path"), "17.6868"),
                Arrays.asList(sent.get("param1"), sent.get("param3"), sent.get("param4"), sent.get("param5")));
        assertUploadedIsShown(screen);
        assertEquals("1", Preferences.getIns().getReturnJourney());
        okGoesHomeWithGreenCard(screen, R.id.cvReturnJourney);
    }

    @Test
    public void destinationPointIsRecorded() throws Exception {
        Activity screen = openFromHome(R.id.cvDestinationPoint);
        screen.findViewById(R.id.rbPassengersBoardedYes).performClick();
        takePhoto(screen, jpeg(), Activity.RESULT_OK);

        // Here the Note text says "Destination point reached", and the same param is in a
        // different order: "110101" in param2 and the answer in param3.
        Map<String, String> sent = submit(screen, "8002", "Destination point reached recorded for bus AP31TA1234");
        assertEquals(Arrays.asList("501", "110101", "Y", backend().uploads().get(0).get("Path"), "17.6868"),
                Arrays.asList(sent.get("param1"), sent.get("param2"), sent.get("param3"), sent.get("param4"), sent.get("param5")));
        // The upload's second input field names the event, and for this screen it differs from the
        // card's name.
        assertEquals("RETURNTOSACHIVALAYAM", backend().uploads().get(0).get("input02"));
        assertUploadedIsShown(screen);
        assertEquals("1", Preferences.getIns().getReturnSachivalayam());
        okGoesHomeWithGreenCard(screen, R.id.cvDestinationPoint);
    }

    @Test
    public void compartmentGpsIsRecordedForTheCompartmentInCharge() throws Exception {
        // A compartment in-charge has no bus, so openHome's wait for a bus id is not used and the
        // fix is given directly.
        home = TestSupport.start(TestSupport.logIn("compartment", "Comp@1234"));
        giveFix();
        home.findViewById(R.id.cvCompartmentGPS).performClick();
        Activity screen = TestSupport.start(shadowOf(home).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.edtNoofParticipantsBoarded)).setText("30");
        takePhoto(screen, jpeg(), Activity.RESULT_OK);

        Map<String, String> sent = submit(screen, "5002", "Compartment GPS event recorded");
        // The compartment id "21" is sent on its own key, param1 is empty because this user has no
        // bus, and the typed count goes in param7.
        assertEquals(Arrays.asList("21", "", backend().uploads().get(0).get("Path"), "17.6868", "30"),
                Arrays.asList(sent.get("COMPARTMENT_ID"), sent.get("param1"), sent.get("param3"), sent.get("param4"), sent.get("param7")));
        assertEquals("COMPARTMENTGPS", backend().uploads().get(0).get("input02"));
        // This screen also starts location tracking on success.
        assertEquals("startLocationService", shadowOf(app).getNextStartedService().getAction());
        ok(note());
        // The bus event flag is read only after OK, and this screen sets the same flag as bus
        // start.
        assertEquals("1", Preferences.getIns().getBusEvent());
        // OK on this Note starts home again; the test only checks the intent and does not open
        // home.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preparednessIsRecordedWithItsAnswers() {
        // This screen takes no photo, so no file or image work happens and the method throws
        // nothing checked.
        Activity screen = openFromHome(R.id.cvPreparedness);
        screen.findViewById(R.id.rbPickUpPointYes).performClick();
        screen.findViewById(R.id.rbBannerAvailableNo).performClick();
        screen.findViewById(R.id.rbWaterAvailableYes).performClick();
        ((EditText) screen.findViewById(R.id.etVehicleNumber)).setText("AP31TA1234");

        Map<String, String> sent = submit(screen, "2001", "Preparedness recorded for bus AP31TA1234");
        // param1 to param5 carry "110101", the typed vehicle number and the three answers in
        // screen order (pick-up, banner, water), and the bus id has its own BUS_ID key.
        assertEquals(Arrays.asList("110101", "AP31TA1234", "Y", "N", "Y", "501"), Arrays.asList(sent.get("param1"),
                sent.get("param2"), sent.get("param3"), sent.get("param4"), sent.get("param5"), sent.get("BUS_ID")));
        ok(note());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachScreenAsksForWhatIsMissing() {
        openHome();
        int[] cards = {R.id.cvBusStartedEvent, R.id.cvReachedCompartment, R.id.cvReturnJourney, R.id.cvDestinationPoint};
        // The toasts are compared exactly: the first screen's text lacks "is" and every text has
        // two spaces before the question mark.
        String[] unanswered = {"All Passengers Boarded  ?", "All Passengers is Boarded  ?", "All Passengers is Boarded  ?", "All Passengers is Boarded  ?"};
        // Each pass opens a fresh screen from the same home, then checks the order of validation:
        // the answer first, then the count on bus start only, then the photo.
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Activity screen = TestSupport.start(shadowOf(home).getNextStartedActivity());
            assertEquals(unanswered[i], tapSubmit(screen));
            screen.findViewById(R.id.rbPassengersBoardedYes).performClick();
            // Index 0 is the bus start card, the only screen that asks for the passenger count; it
            // is filled so the next check reaches the photo.
            if (i == 0) {
                assertEquals("Please Enter No of Passengers", tapSubmit(screen));
                ((EditText) screen.findViewById(R.id.edtNoofParticipantsBoarded)).setText("42");
            }
            assertEquals("Please Capture Image", tapSubmit(screen));
        }
        // The compartment GPS screen is started straight from an Intent; its first failing check
        // is the missing photo.
        assertEquals("Please Capture Image", tapSubmit(TestSupport.start(new Intent(home, CompartmentGpsActivity.class))));

        home.findViewById(R.id.cvPreparedness).performClick();
        Activity preparedness = TestSupport.start(shadowOf(home).getNextStartedActivity());
        // The preparedness checks run in screen order, so each answer given moves the toast on to
        // the next question.
        assertEquals("Is Bus Reached to Pick-up Point ?", tapSubmit(preparedness));
        preparedness.findViewById(R.id.rbPickUpPointYes).performClick();
        assertEquals("Is Banner Available?", tapSubmit(preparedness));
        preparedness.findViewById(R.id.rbBannerAvailableYes).performClick();
        assertEquals("Is Drinking Water Available?", tapSubmit(preparedness));
        // None of the refused taps may have reached the backend for any of the five event types.
        for (String type : new String[]{"5002", "6002", "7002", "8002", "2001"}) {
            assertTrue(type, backend().submitted(type).isEmpty());
        }
    }

    @Test
    public void cancelledRecaptureKeepsThePhotoShown() throws Exception {
        Activity screen = openFromHome(R.id.cvBusStartedEvent);
        screen.findViewById(R.id.rbPassengersBoardedNo).performClick();
        takePhoto(screen, jpeg(), Activity.RESULT_OK);
        // Capture again and cancel: the camera leaves an empty photo, the screen still shows the first.
        takePhoto(screen, new byte[0], Activity.RESULT_CANCELED);
        submit(screen, "5002", "Bus start recorded for bus AP31TA1234");
        // The uploaded file must still equal the bitmap shown from the first capture.
        assertUploadedIsShown(screen);
        assertEquals("1", Preferences.getIns().getBusEvent());
    }

    @Test
    public void undecryptableReplyAsksToRetry() {
        Activity screen = openFromHome(R.id.cvPreparedness);
        screen.findViewById(R.id.rbPickUpPointYes).performClick();
        screen.findViewById(R.id.rbBannerAvailableYes).performClick();
        screen.findViewById(R.id.rbWaterAvailableYes).performClick();
        // The reply to the preparedness submit cannot be decrypted; the condition waits until the
        // backend has recorded exactly one request of type 2001.
        TestSupport.tapWithUndecryptableReply(screen.findViewById(R.id.btnSubmit), () -> backend().submitted("2001").size() == 1);
        // The screen reacts to the unreadable reply only with the please-retry toast, shown
        // asynchronously, hence the wait.
        waitUntil(() -> lastToast().equals(screen.getString(R.string.please_retry)));
    }

    @Test
    public void screensBelowAndroid13TakeTheFix() {
        openHome();
        giveFix();
        // SDK_INT is a static field; it is saved here and restored in finally so the change cannot
        // leak into later tests.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Pretends the device runs API 30, below Android 13, where the screens take the last
            // known fix instead of waiting for updates.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
            for (Class<? extends Activity> type : Arrays.asList(BusStartEventActivity.class, ReachedCompartmentActivity.class, DestinationPointActivity.class)) {
                // Cleared before each screen, so the assertion proves that this screen wrote the
                // latitude itself.
                Preferences.getIns().setLatitude("");
                TestSupport.start(new Intent(home, type));
                assertEquals(type.getSimpleName(), "17.6868", Preferences.getIns().getLatitute());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void screensWithoutAFixAskForOne() {
        openHome();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        for (Class<? extends Activity> type : Arrays.asList(BusStartEventActivity.class, ReachedCompartmentActivity.class, DestinationPointActivity.class)) {
            // Listeners registered by earlier screens stay registered, so the check is for an
            // increase over this count, not an absolute number.
            int listeners = shadowOf(locationManager).getLocationUpdateListeners().size();
            TestSupport.start(new Intent(home, type));
            assertTrue(type.getSimpleName(), shadowOf(locationManager).getLocationUpdateListeners().size() > listeners);
        }
    }

    @Test
    public void unknownBusGetsTheStandInsText() throws Exception {
        Activity screen = openFromHome(R.id.cvBusStartedEvent);
        // Changed after the screen opened: the bus id is read at submit, and the backend knows no
        // bus "999".
        Preferences.getIns().setBusId("999");
        screen.findViewById(R.id.rbPassengersBoardedNo).performClick();
        takePhoto(screen, jpeg(), Activity.RESULT_OK);
        screen.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("No bus is allotted for this request", message(note()));
        // On a refused submit the flag stays "0" and no tracking service is started.
        assertEquals("0", Preferences.getIns().getBusEvent());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void grantingAtThePromptGivesTheScreenItsFix() {
        openHome();
        giveFix();
        // The four permissions each screen asks for; they are denied before and granted after each
        // prompt.
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        List<Class<? extends Activity>> screens = Arrays.asList(BusStartEventActivity.class, ReachedCompartmentActivity.class,
                ReturnJourneyActivity.class, DestinationPointActivity.class, CompartmentGpsActivity.class,
                CompartmentEventActivity.class, ReportIssueActivity.class);
        for (Class<? extends Activity> type : screens) {
            // Denied again in every pass, so each screen has to prompt on opening.
            shadowOf(app).denyPermissions(asked);
            // Cleared per screen, so the latitude check can only pass through the grant path
            // below.
            Preferences.getIns().setLatitude("");
            Activity screen = TestSupport.start(new Intent(home, type));
            ShadowActivity.PermissionsRequest prompt = shadowOf(screen).getLastRequestedPermission();
            shadowOf(app).grantPermissions(asked);
            // A grant result for each requested permission, all PERMISSION_GRANTED, as the system
            // would return after the user accepts.
            int[] granted = new int[prompt.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, granted);
            // Runs the work the screen posted after the grant, which stores the fix, before the
            // latitude is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(type.getSimpleName(), "17.6868", Preferences.getIns().getLatitute());
        }
    }

    @Test
    public void gpsOffAsksToOpenLocationSettings() {
        openHome();
        // Turning the provider off after setUp makes the screen find GPS disabled when it opens.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity screen = TestSupport.start(new Intent(home, BusStartEventActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your GPS is disabled, do you want to enable it?", message(dialog));
        // OK on the prompt must start the system's location settings screen.
        ok(dialog);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** Logs in as the bus in-charge and opens home, which saves the user's bus. */
    private void openHome() {
        home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
        // Home saves the user's bus asynchronously, so the wait ends only when a non-empty bus id
        // is in Preferences.
        waitUntil(() -> !Preferences.getIns().getBusId().isEmpty());
    }

    /** Opens home, gives a fix, taps the card and opens the screen it starts. */
    private Activity openFromHome(int card) {
        openHome();
        giveFix();
        home.findViewById(card).performClick();
        // Opens the screen from the intent home queued when the card was tapped.
        return TestSupport.start(shadowOf(home).getNextStartedActivity());
    }

    /** The device's GPS reports a fix. */
    static void giveFix() {
        // Looked up here rather than through the field, because this method is static and shared
        // with CompartmentEventActivityTest.
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(17.6868);
        fix.setLongitude(83.2185);
        // The fix carries the current time, so it is not older than the moment the screens read
        // it.
        fix.setTime(System.currentTimeMillis());
        // The LocationManager shadow records this as the GPS provider's latest location and passes
        // it to registered listeners.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /**
     * Taps the photo and plays the camera: the bytes go where the capture intent's EXTRA_OUTPUT
     * points (the MediaStore row, which is the file DCIM/CM_APP/DISPLAY_NAME.jpg), then the result.
     */
    static byte[] takePhoto(Activity screen, byte[] bytes, int result) throws Exception {
        // Creates the shared DCIM folder on the host file system before the screen's file is
        // written under it.
        DCIM.mkdirs();
        screen.findViewById(R.id.ivCaptureImage).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        // Tapping the photo must start the camera's image-capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output Uri the screen passed to the camera; the screen later reads the photo back
        // from it.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        List<ShadowContentResolver.InsertStatement> rows = resolver.getInsertStatements();
        // The file name comes from the DISPLAY_NAME of the last MediaStore insert, which is the
        // row the tap just created.
        File file = new File(DCIM, "CM_APP/" + rows.get(rows.size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg");
        Files.write(file.toPath(), bytes);
        // The test writes this file to the real file system, so it is removed when the JVM exits.
        file.deleteOnExit();
        // A read of the output Uri through the ContentResolver now returns these exact bytes.
        resolver.registerInputStreamSupplier(output, () -> new ByteArrayInputStream(bytes));
        // Delivers the camera result with no data Intent; the screen relies only on its output
        // Uri.
        shadowOf(screen).receiveResult(capture, result, null);
        return bytes;
    }

    /** The photo the screen shows (its stamped, compressed bitmap) as PNG. */
    private static byte[] shownPhoto(Activity screen) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivCaptureImage)).getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The stand-in stored, as the photo, the one the screen shows. */
    private static void assertUploadedIsShown(Activity screen) throws Exception {
        List<Map<String, String>> uploads = backend().uploads();
        // Compares against the last upload, so after a recapture only the upload of the final
        // photo counts.
        assertArrayEquals(shownPhoto(screen), Files.readAllBytes(new File(uploads.get(uploads.size() - 1).get("Path")).toPath()));
    }

    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A black 640 by 480 RGB image, encoded as JPEG by ImageIO on the host.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** Taps Submit and waits for the stand-in's "Note"; returns the request it recorded. */
    private static Map<String, String> submit(Activity screen, String type, String statusText) {
        screen.findViewById(R.id.btnSubmit).performClick();
        // The reply arrives asynchronously; the wait ends once any AlertDialog is the latest
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(statusText, message(note()));
        // Exactly one request of this type must be recorded, so a double submit fails here.
        assertEquals(1, backend().submitted(type).size());
        return backend().submitted(type).get(0);
    }

    private static String tapSubmit(Activity screen) {
        screen.findViewById(R.id.btnSubmit).performClick();
        // Validation toasts are shown synchronously on the click, so the last toast can be read at
        // once.
        return lastToast();
    }

    private static AlertDialog note() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the button's posted work, such as starting the next screen,
        // runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(AlertDialog dialog) {
        // Reads the text the dialog shows in the platform message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** OK on the Note opens home again, where the event's card is now green. */
    private void okGoesHomeWithGreenCard(Activity screen, int card) {
        ok(note());
        // Starts the activity the OK queued and checks that the event's card now has the green
        // stroke.
        Activity again = TestSupport.start(shadowOf(screen).getNextStartedActivity());
        assertEquals(ContextCompat.getColor(again, R.color.green), ((MaterialCardView) again.findViewById(card)).getStrokeColor());
    }
}
