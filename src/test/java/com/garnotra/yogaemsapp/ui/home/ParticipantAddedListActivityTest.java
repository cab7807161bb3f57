/*
 * Robolectric tests for the screen that lists and removes the participants already added to a bus,
 * always reached from a logged-in bus in-charge's home screen against a fake backend that setUp
 * resets. Each test first adds rows through the participant list screen with addFirst, then opens
 * the added list from home with open() and reads its rows by binding adapter view holders. Waiting
 * for replies and pressing dialog buttons go through the static helpers of
 * ParticipantListActivityTest, so both classes rely on the same progress-dialog and main-looper
 * handling.
 */
package com.garnotra.yogaemsapp.ui.home;

import static com.garnotra.yogaemsapp.TestSupport.backend;
import static com.garnotra.yogaemsapp.TestSupport.lastToast;
import static com.garnotra.yogaemsapp.TestSupport.waitUntil;
import static com.garnotra.yogaemsapp.ui.home.ParticipantListActivityTest.awaitReply;
import static com.garnotra.yogaemsapp.ui.home.ParticipantListActivityTest.press;
import static com.garnotra.yogaemsapp.ui.home.ParticipantListActivityTest.pressOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A bus in-charge sees and removes the participants added to the bus, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantAddedListActivityTest {

    /**
     * Home screen started in setUp; addFirst and open() click its cards and take the activity it
     * starts next, so every screen under test is launched from here.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Reset before logging in, so backend().submitted only holds requests made by the current
        // test.
        backend().reset();
        home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
    }

    @Test
    public void listsTheAddedParticipantsWithTheirMandal() {
        // The rows come back as name|mobile|address|mandal, with address and mandal upper-cased on
        // this screen.
        addFirst(2);
        ParticipantAddedListActivity screen = open();
        assertEquals(Arrays.asList("Anil Kumar|9849000001|1-2 MAIN STREET EAST VILLAGE ONE|EAST MANDAL",
                "Bhavani|9849000002|3-4 TEMPLE STREET EAST VILLAGE ONE|EAST MANDAL"), rows(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.nodatafound).getVisibility());
        assertEquals("Participants Added List", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        ParticipantListActivityTest.assertNoIdentityNumberLogged();
    }

    @Test
    public void nothingAddedShowsNoData() {
        // Nothing was added since the reset, so the list reply is empty.
        ParticipantAddedListActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodatafound).getVisibility());
        assertEquals("No participants added yet", lastToast());
        assertEquals(new ArrayList<String>(), rows(screen));
    }

    @Test
    public void deleteAsksThenRemovesTheParticipant() {
        addFirst(2);
        ParticipantAddedListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvAcceptList);

        // The row's btnDispatch is the delete button; tapping it only opens a confirmation dialog.
        row(list, 0).findViewById(R.id.btnDispatch).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you Sure you Want to Delete ?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Declining sends no "1002" request and leaves both rows.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(backend().submitted("1002").isEmpty());
        assertEquals(2, rows(screen).size());

        row(list, 0).findViewById(R.id.btnDispatch).performClick();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // awaitReply returns once no progress dialog is showing, that is, after the removal reply
        // has been handled.
        awaitReply();
        // The removal request carries these exact values in param1 and param2 for the first added
        // row.
        assertEquals("7001", backend().submitted("1002").get(0).get("param1"));
        assertEquals("101", backend().submitted("1002").get(0).get("param2"));
        // After the OK is pressed only the second row is left.
        pressOk("Participant removed successfully");
        assertEquals(Arrays.asList("Bhavani|9849000002|3-4 TEMPLE STREET EAST VILLAGE ONE|EAST MANDAL"), rows(screen));

        // Opening the screen again fetches the list anew, so one row here shows the removal held
        // in the backend and not only in the adapter.
        assertEquals(1, rows(open()).size());
    }

    @Test
    public void undecryptableRemovalReplyAsksToRetry() {
        addFirst(1);
        ParticipantAddedListActivity screen = open();
        row(screen.findViewById(R.id.rvAcceptList), 0).findViewById(R.id.btnDispatch).performClick();
        // Runs the pending main-looper tasks before the dialog's positive button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // One-element array so the lambda can change it: only the lambda's first call runs a
        // main-looper task, and every call reports whether exactly one removal request was
        // recorded.
        boolean[] confirmed = {false};
        // The dialog hands the tap to the main looper: run just that task, then let the reply wait.
        TestSupport.tapWithUndecryptableReply(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE), () -> {
            if (!confirmed[0]) {
                confirmed[0] = true;
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            return backend().submitted("1002").size() == 1;
        });
        // The retry toast comes asynchronously, so wait for any toast before comparing its text.
        waitUntil(() -> !lastToast().isEmpty());
        assertEquals(screen.getString(R.string.please_retry), lastToast());
        // A reply that cannot be decrypted leaves the row in place.
        assertEquals(1, rows(screen).size());
    }

    @Test
    public void toolbarGoesBackAndLogsOut() {
        ParticipantAddedListActivity screen = open();
        // image_offline acts as back and finishes the screen.
        screen.findViewById(R.id.image_offline).performClick();
        assertTrue(screen.isFinishing());

        // A fresh screen is opened because the first one is already finishing.
        screen = open();
        screen.findViewById(R.id.image_logout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertLogin(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        // With this token set before the screen opens, the list request made on opening is
        // answered as an expired session.
        Preferences.getIns().setAccessToken("expired");
        home.findViewById(R.id.cvAddedParticipants).performClick();
        ParticipantAddedListActivity screen = TestSupport.start(shadowOf(home).getNextStartedActivity());
        awaitReply();
        // The screen must start LoginActivity on its own, without any tap.
        assertLogin(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Checks that the started intent targets LoginActivity with FLAG_ACTIVITY_CLEAR_TASK set, and
     * that the stored access token has been cleared to an empty string.
     */
    private static void assertLogin(Intent intent) {
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", Preferences.getIns().getAccessToken());
    }

    /** Ticks the first rows of the participant list and submits them, as the bus in-charge does. */
    private void addFirst(int count) {
        home.findViewById(R.id.cvParticipants).performClick();
        ParticipantListActivity list = TestSupport.start(shadowOf(home).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.lvDisTransactions);
        // The list loads asynchronously, so wait until its adapter has at least one row before
        // ticking.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < count; i++) {
            ((CheckBox) rows.getAdapter().getView(i, null, rows).findViewById(R.id.checkbox)).performClick();
        }
        // Submit is looked up inside layoutSubmit because each row also holds a btnDispatch.
        list.findViewById(R.id.layoutSubmit).findViewById(R.id.btnDispatch).performClick();
        // The first wait covers the submission; for example addFirst(2) then expects the note "2
        // participant(s) added successfully".
        awaitReply();
        pressOk(count + " participant(s) added successfully");
        // The second wait covers the list reload that follows the OK.
        awaitReply();
        // Finishes the list screen before the test opens the added list from home.
        list.finish();
    }

    /** Taps Added Participants on the home screen and waits for the list's reply. */
    private ParticipantAddedListActivity open() {
        home.findViewById(R.id.cvAddedParticipants).performClick();
        ParticipantAddedListActivity screen = TestSupport.start(shadowOf(home).getNextStartedActivity());
        // Waiting here means callers read rows that are already loaded.
        awaitReply();
        return screen;
    }

    /**
     * Builds and binds a detached holder for the position, so a row can be read whether or not the
     * RecyclerView has laid out its children.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each row as name|mobile|address|mandal. */
    private static List<String> rows(ParticipantAddedListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rvAcceptList);
        List<String> out = new ArrayList<>();
        // Before a list reply sets an adapter there are no rows, so the result is an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            out.add(text(row, R.id.tvVenuID) + "|" + text(row, R.id.tvVenueName) + "|" + text(row, R.id.tvCag) + "|" + text(row, R.id.tvCapacity));
        }
        return out;
    }

    /**
     * Reads the shown text of one TextView in a bound row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
