/*
 * Robolectric tests for the participant list screen reached from a logged-in bus in-charge's home
 * screen: loading the area's rows, searching, ticking and submitting them as a "1013" request,
 * registering a new participant through the signup dialog and its pickers as a "1012" request, the
 * toolbar, and an expired session. setUp resets the fake backend and logs in before each test, and
 * open() waits for the search bar to show before returning the screen. The class also holds static
 * helpers that ParticipantAddedListActivityTest reuses: awaitReply polls until no showing dialog
 * contains a ProgressBar, press clicks a dialog button and idles the main looper, pressOk checks a
 * note's message before pressing OK, and assertNoIdentityNumberLogged scans the captured log.
 */
package com.garnotra.yogaemsapp.ui.home;

import static com.garnotra.yogaemsapp.TestSupport.backend;
import static com.garnotra.yogaemsapp.TestSupport.lastToast;
import static com.garnotra.yogaemsapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** A bus in-charge lists, searches, adds and registers participants from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantListActivityTest {

    /**
     * The participants listed for the logged-in user's area, in the order the list shows them;
     * tests compare whole lists with it and use its size to tick every row or to count one
     * newcomer.
     */
    private static final List<String> AREA = Arrays.asList("Anil Kumar", "Bhavani", "Chandra Sekhar", "Durga Prasad", "Eswari");

    /**
     * Home screen started in setUp; open() clicks its Participants card.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Reset before logging in, so the submitted requests and the area's rows start from the
        // same state in every test.
        backend().reset();
        home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
    }

    @Test
    public void listsTheParticipantsOfTheUsersArea() {
        ParticipantListActivity screen = open();
        // The list shows every participant of the area, in order.
        assertEquals(AREA, names(screen));
        // Row 1 is the second participant; on this screen the address keeps mixed case.
        assertEquals("9849000002", ((TextView) row(screen, 1).findViewById(R.id.tvParticipantMobile)).getText().toString());
        assertEquals("3-4 Temple Street East Village One", ((TextView) row(screen, 1).findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("Participant List Details", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertNoIdentityNumberLogged();
    }

    @Test
    public void searchFiltersByNameMobileOrId() {
        ParticipantListActivity screen = open();
        // Filtering happens on each setText, with no tap, so the names are checked right after it.
        EditText search = screen.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llSearch).getVisibility());
        // Matching ignores case: "bHAV" finds the name starting "Bhav".
        search.setText("bHAV");
        assertEquals(Arrays.asList("Bhavani"), names(screen));
        // A full mobile number filters too.
        search.setText("9849000004");
        assertEquals(Arrays.asList("Durga Prasad"), names(screen));
        // A third kind of key, which the test name calls the id, also filters.
        search.setText("xxxx0005");
        assertEquals(Arrays.asList("Eswari"), names(screen));
        // Clearing the text brings back all five rows.
        search.setText("");
        assertEquals(AREA, names(screen));
    }

    @Test
    public void tickedParticipantsAreSubmittedAndLeaveTheList() throws Exception {
        ParticipantListActivity screen = open();
        // Ticks the first and third rows.
        tick(screen, 0);
        tick(screen, 2);
        submit(screen);
        awaitReply();

        // Both ticked rows go in one "1013" request as a JSON array in json01, in list order, so
        // entry 0 belongs to the first row.
        List<Map<String, String>> sent = backend().submitted("1013");
        assertEquals(1, sent.size());
        JSONArray json = new JSONArray(sent.get(0).get("json01"));
        assertEquals(2, json.length());
        assertEquals("7001", json.getJSONObject(0).getString("P_INPUT_01"));
        assertEquals("101", json.getJSONObject(0).getString("P_INPUT_02"));
        assertEquals("1101", json.getJSONObject(0).getString("P_INPUT_04"));
        assertEquals("Anil Kumar", json.getJSONObject(0).getString("P_INPUT_07"));
        assertEquals("7003", json.getJSONObject(1).getString("P_INPUT_01"));
        // param2 of the request equals P_INPUT_02 of the entries.
        assertEquals("101", sent.get(0).get("param2"));

        pressOk("2 participant(s) added successfully");
        // After the OK the list reloads without the submitted rows.
        awaitReply();
        assertEquals(Arrays.asList("Bhavani", "Durga Prasad", "Eswari"), names(screen));
    }

    @Test
    public void undecryptableSubmitReplyAsksToRetry() {
        ParticipantListActivity screen = open();
        tick(screen, 0);
        // The tap counts as handled once exactly one "1013" request has been recorded.
        TestSupport.tapWithUndecryptableReply(screen.findViewById(R.id.layoutSubmit).findViewById(R.id.btnDispatch),
                () -> backend().submitted("1013").size() == 1);
        waitUntil(() -> !lastToast().isEmpty());
        assertEquals(screen.getString(R.string.please_retry), lastToast());
        // A failed reply leaves all the rows in the list.
        assertEquals(AREA, names(screen));
    }

    @Test
    public void submitWithNothingTickedOnlyAsks() {
        ParticipantListActivity screen = open();
        // With nothing ticked the screen only shows a toast, compared after trimming surrounding
        // whitespace.
        submit(screen);
        assertEquals("Please select Participants", lastToast().trim());
        assertTrue(backend().submitted("1013").isEmpty());
    }

    @Test
    public void anEmptyReloadEmptiesTheList() {
        ParticipantListActivity screen = open();
        // Ticks every row of the area.
        for (int i = 0; i < AREA.size(); i++) {
            tick(screen, i);
        }
        submit(screen);
        awaitReply();
        pressOk("5 participant(s) added successfully");
        awaitReply();
        // The reload returns no rows, and the list is then empty.
        assertEquals(new ArrayList<String>(), names(screen));

        // Submitting the empty list only prompts; the one "1013" request is the earlier
        // submission.
        submit(screen);
        assertEquals("Please select Participants", lastToast().trim());
        assertEquals(1, backend().submitted("1013").size());
    }

    @Test
    public void registeredParticipantJoinsTheListOfTheArea() {
        ParticipantListActivity screen = open();
        // The add icon opens the signup dialog; openSignup waits for its district list.
        Dialog signup = openSignup(screen);
        ((EditText) signup.findViewById(R.id.etApplicantName)).setText("Kamala Devi");
        ((EditText) signup.findViewById(R.id.etPhoneNumber)).setText("9123456780");
        // Gender has to be picked from its picker; it cannot be typed.
        signup.findViewById(R.id.etGender).performClick();
        pick("Select Gender", "Female");
        signup.findViewById(R.id.btnSubmitSignUp).performClick();
        awaitReply();

        // The "1012" request carries the name in param7, the gender in param8 and the phone in
        // param9; param3 to param5 hold values this test never picks.
        List<Map<String, String>> sent = backend().submitted("1012");
        assertEquals(1, sent.size());
        assertEquals("Kamala Devi", sent.get(0).get("param7"));
        assertEquals("Female", sent.get(0).get("param8"));
        assertEquals("9123456780", sent.get(0).get("param9"));
        assertEquals("11", sent.get(0).get("param3"));
        assertEquals("1101", sent.get(0).get("param4"));
        assertEquals("110101", sent.get(0).get("param5"));
        pressOk("Participant registered successfully");
        // Pressing OK on the note also closes the signup dialog.
        assertTrue(!signup.isShowing());

        // Reopening the list shows the area's participants plus the one just registered.
        List<String> names = names(open());
        assertEquals(AREA.size() + 1, names.size());
        assertTrue(names.contains("Kamala Devi"));
    }

    @Test
    public void signupAsksForNameAndGender() {
        Dialog signup = openSignup(open());
        // With every field empty, the name is the first thing asked for.
        signup.findViewById(R.id.btnSubmitSignUp).performClick();
        assertEquals("Please enter applicant name", lastToast());
        ((EditText) signup.findViewById(R.id.etApplicantName)).setText("Kamala Devi");
        ((EditText) signup.findViewById(R.id.etPhoneNumber)).setText("9123456780");
        // With a name and a valid phone but no gender, the gender prompt is shown, nothing is sent
        // and the dialog stays open.
        signup.findViewById(R.id.btnSubmitSignUp).performClick();
        assertEquals("Please Select Gender", lastToast());
        assertTrue(backend().submitted("1012").isEmpty());
        assertTrue(signup.isShowing());
    }

    @Test
    public void signupRejectsEachInvalidPhone() {
        Dialog signup = openSignup(open());
        ((EditText) signup.findViewById(R.id.etApplicantName)).setText("Kamala Devi");
        signup.findViewById(R.id.etGender).performClick();
        pick("Select Gender", "Male");
        EditText phone = signup.findViewById(R.id.etPhoneNumber);
        // Each pair gives a phone input and the toast it should cause: empty, nine digits, then
        // ten-digit numbers that are still refused.
        String[][] cases = {
                {"", "Please enter mobile number"},
                {"912345678", "Mobile number should be 10 digits"},
                {"0123456789", "Please enter valid mobile number"},
                {"5123456789", "Please enter valid mobile number"},
                {"9999999999", "Please enter valid mobile number"},
                {"6666666666", "Please enter valid mobile number"},
        };
        for (String[] c : cases) {
            phone.setText(c[0]);
            signup.findViewById(R.id.btnSubmitSignUp).performClick();
            // The input is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], lastToast());
        }
        assertTrue(backend().submitted("1012").isEmpty());
    }

    @Test
    public void signupPickersFillDistrictAreaMandalVillageGenderAndBirthDate() {
        Dialog signup = openSignup(open());

        signup.findViewById(R.id.etDistrict).performClick();
        Dialog districts = picker("Select District");
        assertEquals(Arrays.asList("Coastal District", "Hill District"), items(districts));
        ((EditText) districts.findViewById(R.id.et_search)).setText("hill");
        assertEquals(Arrays.asList("Hill District"), items(districts));
        ((EditText) districts.findViewById(R.id.et_search)).setText("");
        pick("Select District", "Coastal District");
        assertEquals("Coastal District", text(signup, R.id.etDistrict));

        signup.findViewById(R.id.etrural).performClick();
        pick("Select Rural/Urban", "Rural");
        // Picking Rural makes a request, and the mandal list is only there once its reply is
        // handled.
        awaitReply();
        signup.findViewById(R.id.etMandal).performClick();
        Dialog mandals = picker("Select Mandal");
        assertEquals(Arrays.asList("East Mandal", "West Mandal"), items(mandals));
        ((EditText) mandals.findViewById(R.id.et_search)).setText("west");
        assertEquals(Arrays.asList("West Mandal"), items(mandals));
        pick("Select Mandal", "West Mandal");
        // Picking a mandal loads its villages, so wait for that reply too.
        awaitReply();
        assertEquals("West Mandal", text(signup, R.id.etMandal));

        signup.findViewById(R.id.etVillage).performClick();
        Dialog villages = picker("Select Village");
        assertEquals(Arrays.asList("West Village One"), items(villages));
        ((EditText) villages.findViewById(R.id.et_search)).setText("east");
        // No village of the picked mandal matches "east", so the picker shows no rows.
        assertEquals(new ArrayList<String>(), items(villages));
        ((EditText) villages.findViewById(R.id.et_search)).setText("");
        pick("Select Village", "West Village One");
        assertEquals("West Village One", text(signup, R.id.etVillage));

        signup.findViewById(R.id.etGender).performClick();
        assertEquals(Arrays.asList("Male", "Female"), items(picker("Select Gender")));
        pick("Select Gender", "Female");
        assertEquals("Female", text(signup, R.id.etGender));

        signup.findViewById(R.id.etDob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker opens on these default year, month and day.
        assertEquals(2025, dob.getDatePicker().getYear());
        assertEquals(Calendar.JULY, dob.getDatePicker().getMonth());
        assertEquals(1, dob.getDatePicker().getDayOfMonth());
        // The latest date allowed is about now, within a minute, so no birth date in the future
        // can be set.
        assertTrue(Math.abs(dob.getDatePicker().getMaxDate() - System.currentTimeMillis()) < 60000);
        dob.updateDate(1990, Calendar.MARCH, 7);
        press(dob, DialogInterface.BUTTON_POSITIVE);
        // The picked date is written as dd-MM-yyyy: 7 March 1990 gives "07-03-1990".
        assertEquals("07-03-1990", text(signup, R.id.etDob));
    }

    @Test
    public void toolbarGoesBackAndLogsOut() {
        ParticipantListActivity screen = open();
        screen.findViewById(R.id.image_offline).performClick();
        assertTrue(screen.isFinishing());

        screen = open();
        screen.findViewById(R.id.image_logout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Declining the logout keeps the screen open.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(!screen.isFinishing());
        screen.findViewById(R.id.image_logout).performClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertLogin(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void expiredSessionTakesThePickersBackToLogin() {
        ParticipantListActivity screen = open();
        // The token is expired after the list has loaded, so it is the add icon's district request
        // that meets the expired session.
        Preferences.getIns().setAccessToken("expired");
        screen.findViewById(R.id.img_qr).performClick();
        awaitReply();
        assertLogin(shadowOf(screen).getNextStartedActivity());
    }

    /** No line of the app's log holds a participant's identity number (the list replies carry them). */
    static void assertNoIdentityNumberLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A log item with a null message passes; the tag and message become the failure text.
            assertTrue(item.tag + ": " + item.msg, item.msg == null || !item.msg.contains("XXXXXXXX000"));
        }
    }

    private static void assertLogin(Intent intent) {
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // After logout the stored role must be empty; null counts as empty.
        assertEquals("", Preferences.getIns().getRole() == null ? "" : Preferences.getIns().getRole());
    }

    /** Taps Participants on the home screen and waits for the list. */
    private ParticipantListActivity open() {
        home.findViewById(R.id.cvParticipants).performClick();
        ParticipantListActivity screen = TestSupport.start(shadowOf(home).getNextStartedActivity());
        // The search bar turns visible once the list has loaded; this wait stands in for
        // awaitReply.
        waitUntil(() -> screen.findViewById(R.id.llSearch).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Taps the add icon and waits for the district list the dialog loads. */
    private static Dialog openSignup(ParticipantListActivity screen) {
        screen.findViewById(R.id.img_qr).performClick();
        awaitReply();
        // Looks through every shown dialog instead of taking the latest one, and returns the
        // showing one that has the applicant name field.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.etApplicantName) != null) {
                return d;
            }
        }
        throw new AssertionError("signup dialog not shown");
    }

    /** Waits until no progress dialog is showing: the reply has been handled. */
    static void awaitReply() {
        // Passes as soon as no showing dialog has a ProgressBar anywhere in its view tree, and
        // also when no dialog is shown at all, so it is only meaningful after the request's
        // progress dialog has appeared.
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && hasProgressBar(d.getWindow().getDecorView())) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps Submit under the list (the rows have a hidden button of the same id). */
    private static void submit(ParticipantListActivity screen) {
        // Submit is looked up inside layoutSubmit to get past the rows' hidden buttons.
        screen.findViewById(R.id.layoutSubmit).findViewById(R.id.btnDispatch).performClick();
    }

    /** Taps a dialog button; the dialog hands the click on through the main looper. */
    static void press(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        // Both androidx and platform AlertDialogs are accepted, the latter covering
        // DatePickerDialog; idling the main looper runs the click and the work it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree; it returns true as soon as any view is a ProgressBar.
     */
    static boolean hasProgressBar(View view) {
        if (view instanceof ProgressBar) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasProgressBar(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    static void pressOk(String message) {
        // The note shown last must carry exactly this message before OK is pressed on it.
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        press(note, DialogInterface.BUTTON_POSITIVE);
    }

    private static Dialog picker(String title) {
        // The picker is the dialog shown last, and it must be showing with the expected header.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_selecion_header)).getText().toString());
        return d;
    }

    /** Taps the row of the open picker that shows the text. */
    private static void pick(String title, String item) {
        Dialog d = picker(title);
        ListView list = d.findViewById(R.id.list_selection);
        // The position comes from the rows the picker shows now, so any search text narrows what
        // can be picked.
        int at = items(d).indexOf(item);
        assertTrue(item, at >= 0);
        // Clicks the row with its own view, its position, and the position as its id.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        // Picking an item closes the picker.
        assertTrue(!d.isShowing());
    }

    private static List<String> items(Dialog d) {
        ListView list = d.findViewById(R.id.list_selection);
        List<String> out = new ArrayList<>();
        // Reads the text of each adapter row, so a filtered adapter yields only the matching
        // items.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_list_adapetr)).getText().toString());
        }
        return out;
    }

    private static String text(Dialog d, int id) {
        return ((EditText) d.findViewById(id)).getText().toString();
    }

    private static View row(ParticipantListActivity screen, int position) {
        ListView list = screen.findViewById(R.id.lvDisTransactions);
        // getView with no view to reuse builds a fresh row for the position.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tick(ParticipantListActivity screen, int position) {
        ((CheckBox) row(screen, position).findViewById(R.id.checkbox)).performClick();
    }

    /** The names of the rows the list shows. */
    private static List<String> names(ParticipantListActivity screen) {
        ListView list = screen.findViewById(R.id.lvDisTransactions);
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // No adapter yet means no rows, so the result is an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(((TextView) row(screen, i).findViewById(R.id.tvParticipantName)).getText().toString());
        }
        return out;
    }
}
