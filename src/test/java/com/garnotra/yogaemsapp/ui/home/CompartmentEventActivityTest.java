/*
 * Drives the compartment in-charge's event screen under Robolectric, and holds static helpers
 * other test classes share. The screen's two pickers open list dialogs that fill from the backend,
 * so openList taps until rows appear before the tests search and pick rows. One test first sends a
 * bus start and a reached compartment for bus 501 straight through the REST client, encrypted the
 * way the app's requests are, so the counts the screen fetches are non-zero. Submission and
 * failure paths are checked against the backend's record, the Note dialog, toasts and the next
 * started screen.
 */
package com.garnotra.yogaemsapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** A compartment in-charge reports the compartment event from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CompartmentEventActivityTest {

    @Before
    public void setUp() {
        // Runs the shared preparation, which other test classes can also call.
        prepare();
    }

    /** A fresh backend; the app's permissions granted and GPS on, as the device gives them. */
    static void prepare() {
        // Clears earlier submissions so the counts and the 4002 checks see only this test's
        // requests.
        TestSupport.backend().reset();
        Context app = RuntimeEnvironment.getApplication();
        // Grants the four permissions the screens ask for, so they open without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // GPS is turned on so the screens do not show the GPS-disabled dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void compartmentInChargeReportsTheEventWithTheCountsOfReachedBuses() throws Exception {
        // Bus 501 (compartment 21) started with 40 aboard and reached its compartment; bus 502 has not.
        busStartsAndReaches("busincharge", "501", "40");
        // Logs in again as the compartment in-charge, which replaces the bus in-charge's login
        // used just above.
        CompartmentEventActivity screen = openFromHome("compartment", "Comp@1234", R.id.cvCompartmentEvent);

        // Both compartments are listed, one row per line, in the order the backend returned them.
        ListView compartments = openList(screen.findViewById(R.id.edtCompartment));
        assertEquals("Compartment A-1\nCompartment A-2\n", rows(compartments));
        // Filtering is case-insensitive in effect: "a-1" keeps only "Compartment A-1".
        searchList("a-1");
        assertEquals("Compartment A-1\n", rows(compartments));
        pick(compartments, 0);
        assertEquals("Compartment A-1", text(screen, R.id.edtCompartment));
        // The counts are fetched after the pick, so the wait holds until the passenger count is
        // filled in.
        TestSupport.waitUntil(() -> text(screen, R.id.tvNoofPassengersReached).length() > 0);
        // One bus, 501, reached this compartment, carrying the 40 passengers its bus start
        // reported.
        assertEquals("1", text(screen, R.id.tvNoofBusesReached));
        assertEquals("40", text(screen, R.id.tvNoofPassengersReached));

        ListView buses = openList(screen.findViewById(R.id.edtBuses));
        // The bus list shows the vehicle numbers of both buses, including 502, which has not
        // reached the compartment.
        assertEquals("AP31TA1234\nAP31TA5678\n", rows(buses));
        pick(buses, 0);
        assertEquals("AP31TA1234", text(screen, R.id.edtBuses));

        ((EditText) screen.findViewById(R.id.edtNoofBusesReached)).setText("1");
        ((EditText) screen.findViewById(R.id.edtNoofParticipantsReached)).setText("40");
        screen.findViewById(R.id.btnSubmitCompartment).performClick();
        AlertDialog note = waitForNote();
        assertEquals("Compartment event submitted successfully", ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        List<Map<String, String>> sent = TestSupport.backend().submitted("4002");
        assertEquals(1, sent.size());
        // Expected in the request: param2 is compartment id "21", param3 the typed passenger count
        // and param9 the typed bus count.
        assertEquals("21", sent.get(0).get("param2"));
        assertEquals("40", sent.get(0).get("param3"));
        assertEquals("1", sent.get(0).get("param9"));

        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // OK on the Note starts home; nextScreen skips any permission-request intents queued
        // before it.
        assertEquals(HomeActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void submitNeedsTheCompartmentAndBothCounts() {
        CompartmentEventActivity screen = openFromHome("compartment", "Comp@1234", R.id.cvCompartmentEvent);
        View submit = screen.findViewById(R.id.btnSubmitCompartment);

        // With nothing picked, the compartment check fails first.
        submit.performClick();
        assertEquals("Please Select Compartment", TestSupport.lastToast());

        // No bus of compartment A-2 has reached it: the counts are 0.
        pick(openList(screen.findViewById(R.id.edtCompartment)), 1);
        // Picking row 1, compartment A-2, starts the count fetch; the wait ends when the bus count
        // appears.
        TestSupport.waitUntil(() -> text(screen, R.id.tvNoofBusesReached).length() > 0);
        assertEquals("0", text(screen, R.id.tvNoofBusesReached));
        assertEquals("0", text(screen, R.id.tvNoofPassengersReached));
        submit.performClick();
        // The fetched zeros fill only the read-only counts; the typed bus count is still empty, so
        // submit refuses.
        assertEquals("Please Enter No of Buses Reached", TestSupport.lastToast());

        ((EditText) screen.findViewById(R.id.edtNoofBusesReached)).setText("0");
        submit.performClick();
        // "0" is accepted as a bus count, and the check moves on to the passenger count.
        assertEquals("Please Enter No of Passengers Reached", TestSupport.lastToast());
        // None of the refused submits reached the backend.
        assertTrue(TestSupport.backend().submitted("4002").isEmpty());
    }

    @Test
    public void screenLooksForAFixOnEveryAndroidVersion() {
        // Uses the shared helper with this screen's card on a fresh login.
        looksForAFixOnEveryAndroidVersion(TestSupport.start(TestSupport.logIn("compartment", "Comp@1234")), R.id.cvCompartmentEvent);
    }

    @Test
    public void undecryptableSubmitReplyAsksToRetry() {
        CompartmentEventActivity screen = readyToSubmit();
        // The reply cannot be decrypted; the condition waits until the backend has recorded the
        // single 4002 request.
        TestSupport.tapWithUndecryptableReply(screen.findViewById(R.id.btnSubmitCompartment), () -> TestSupport.backend().submitted("4002").size() == 1);
        TestSupport.waitUntil(() -> TestSupport.lastToast().equals(screen.getString(R.string.please_retry)));
        // The screen stays open after the retry toast, so the user can submit again.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void expiredSessionOnSubmitGoesToLogin() {
        CompartmentEventActivity screen = readyToSubmit();
        // The backend refuses this token, so the submit's reply must end the session.
        Preferences.getIns().setAccessToken("expired");
        screen.findViewById(R.id.btnSubmitCompartment).performClick();
        goesToLogin(screen);
    }

    /** Compartment A-2 picked, where no bus has arrived, and both counts 0. */
    private static CompartmentEventActivity readyToSubmit() {
        CompartmentEventActivity screen = openFromHome("compartment", "Comp@1234", R.id.cvCompartmentEvent);
        // Row 1 is A-2, where no bus has arrived, so the counts fetched are both zero.
        pick(openList(screen.findViewById(R.id.edtCompartment)), 1);
        TestSupport.waitUntil(() -> text(screen, R.id.tvNoofBusesReached).length() > 0);
        ((EditText) screen.findViewById(R.id.edtNoofBusesReached)).setText("0");
        ((EditText) screen.findViewById(R.id.edtNoofParticipantsReached)).setText("0");
        return screen;
    }

    /** The screen's submit was refused for the session: the user is logged out to the login screen. */
    static void goesToLogin(Activity screen) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found; the wait ends once a screen with a
        // component has been started.
        TestSupport.waitUntil(() -> (next[0] = nextScreen(screen)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Logging out leaves an empty access token in Preferences.
        assertEquals("", Preferences.getIns().getAccessToken());
    }

    /**
     * Opens the card's screen with no fix on the device: it asks the GPS for updates. Then, on
     * Android 11 with a fix, opens it again: the fix is taken.
     */
    static void looksForAFixOnEveryAndroidVersion(HomeActivity home, int card) {
        LocationManager gps = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Counts the listeners already registered, so the check asks only for an increase.
        int asked = shadowOf(gps).getLocationUpdateListeners().size();
        home.findViewById(card).performClick();
        TestSupport.start(nextScreen(home));
        assertTrue("no location updates asked for", shadowOf(gps).getLocationUpdateListeners().size() > asked);

        // The fix is given only after the first open, so the first screen found no fix and had to
        // ask for updates.
        BusEventScreensTest.giveFix();
        Preferences.getIns().setLatitude("");
        // Pretends API 30, Android 11, for the second open, where the screen takes the last known
        // fix at once.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            home.findViewById(card).performClick();
            TestSupport.start(nextScreen(home));
        } finally {
            // SDK_INT is set to 35 afterwards, not to the value saved before the change.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Runs the screen's posted work before the latitude is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The latitude cleared before the second open comes back as the fix's latitude.
        assertEquals("17.6868", Preferences.getIns().getLatitute());
    }

    /** Logs in, opens the home screen and taps the card; returns the screen the card starts. */
    static <A extends Activity> A openFromHome(String user, String password, int card) {
        HomeActivity home = TestSupport.start(TestSupport.logIn(user, password));
        home.findViewById(card).performClick();
        // Opens the screen the card queued, skipping any permission requests queued before it.
        return TestSupport.start(nextScreen(home));
    }

    /** The next screen the app started, past the system's permission requests. */
    static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests are queued as intents with no component; they are skipped so the
        // first real screen is returned, or null if none.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Taps the picker until its list dialog shows rows (the list arrives from the backend). */
    static ListView openList(View picker) {
        ListView[] list = new ListView[1];
        // Each attempt taps the picker; if the list is still empty, the dialog is dismissed so the
        // next tap opens a fresh one.
        TestSupport.waitUntil(() -> {
            picker.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            list[0] = dialog.findViewById(R.id.list_selection);
            if (list[0] != null && list[0].getCount() > 0) {
                return true;
            }
            dialog.dismiss();
            return false;
        });
        // Returns the list of the dialog that showed rows.
        return list[0];
    }

    /** Types into the search box of the open list dialog. */
    static void searchList(String text) {
        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.et_search);
        // The search box must be visible in the dialog before the text is typed.
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText(text);
    }

    /** The rows the list shows, one per line. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Builds each row's view from the adapter and joins its text, so every row ends with a
        // newline, as the expected strings show.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(TestSupport.allText(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    static void pick(ListView list, int position) {
        // Clicks the row as a user would, passing the row view, its position and its id to the
        // list's click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The "Note" dialog a submit's reply shows. */
    static AlertDialog waitForNote() {
        // A dialog that is the latest but no longer showing does not count; the wait needs a
        // showing AlertDialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reply dialog must carry the title "Note".
        assertEquals("Note", ((TextView) note.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return note;
    }

    /**
     * A bus in-charge's bus start (5002, param7 = count boarded) and reached compartment (6002) for
     * the bus in param1, sent in the app's envelope with the fields the stand-in counts from.
     */
    private static void busStartsAndReaches(String user, String busId, String boarded) throws Exception {
        // Logs in as the bus in-charge so the request carries that user's id and the HSK value the
        // key is built from.
        TestSupport.logIn(user, "Bus@1234");
        for (String type : new String[]{"5002", "6002"}) {
            CommonInput event = new CommonInput();
            event.setType(type);
            event.setParam1(busId);
            // Only the bus start carries a boarded count; the reached event sends an empty param7.
            event.setParam7(type.equals("5002") ? boarded : "");
            event.setUserid(Preferences.getIns().getUserID());
            byte[] key = new byte[16];
            byte[] hsk = Preferences.getIns().getHskValue().getBytes(StandardCharsets.UTF_8);
            // The AES key is the first 16 bytes of the HSK value; a shorter value leaves the
            // remaining key bytes zero.
            System.arraycopy(hsk, 0, key, 0, Math.min(16, hsk.length));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // AES in CBC mode with PKCS5 padding, using the key bytes as the IV too, as the
            // envelope of the app's requests.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            CommonInput request = new CommonInput();
            // The encrypted JSON of the event goes Base64-encoded into the single envelope field
            // of a new CommonInput.
            request.set_Clients3a2(Base64.encodeToString(cipher.doFinal(new Gson().toJson(event).getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT));
            // The call goes out synchronously through the logged-in REST client, and the HTTP
            // reply must be successful.
            assertTrue(RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(request).execute().isSuccessful());
            // Backend was reset, so each type holds exactly this one request.
            assertEquals(1, TestSupport.backend().submitted(type).size());
        }
    }
}
