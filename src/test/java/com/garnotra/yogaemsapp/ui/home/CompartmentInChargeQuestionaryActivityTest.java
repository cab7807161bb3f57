/*
 * Tests the compartment in-charge's checklist screen: a login as the compartment user, the
 * cvCheckList card, a time slot picked from a searchable list dialog, and five yes/no questions
 * answered row by row in a RecyclerView. ANSWERS fixes the choice for each row. pickSlot and row
 * are the shared steps: the first selects the 06:00 slot and waits for its questions, the second
 * brings one row into view. The tests check a full 9002 submit and the answers reloaded
 * afterwards, the refusal when a question is left unanswered, and the retry toast when the
 * submit's reply cannot be decrypted.
 */
package com.garnotra.yogaemsapp.ui.home;

import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.nextScreen;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.openFromHome;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.openList;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.pick;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.rows;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.searchList;
import static com.garnotra.yogaemsapp.ui.home.CompartmentEventActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A compartment in-charge fills the checklist of a time slot from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CompartmentInChargeQuestionaryActivityTest {

    /**
     * One radio id per question row, index i answering question i + 1; index 1 is rbNo, which is
     * why the submit must contain question_no 2 with yes_no No.
     */
    private static final int[] ANSWERS = {R.id.rbYes, R.id.rbNo, R.id.rbYes, R.id.rbYes, R.id.rbNo};

    @Before
    public void setUp() {
        CompartmentEventActivityTest.prepare();
    }

    @Test
    public void compartmentInChargeAnswersTheQuestionsOfASlotAndSeesThemAgain() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("compartment", "Comp@1234"));
        home.findViewById(R.id.cvCheckList).performClick();
        CompartmentInChargeQuestionaryActivity screen = TestSupport.start(nextScreen(home));
        // The date field opens with today's date in dd-MM-yyyy form, worked out here the same way
        // in the English locale.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()), text(screen, R.id.etDate));
        RecyclerView questions = pickSlot(screen);
        for (int i = 0; i < ANSWERS.length; i++) {
            row(questions, i).findViewById(ANSWERS[i]).performClick();
        }
        screen.findViewById(R.id.btnSubmit).performClick();
        // The toast is trimmed before the comparison, so whitespace around the app's message does
        // not fail the check.
        TestSupport.waitUntil(() -> TestSupport.lastToast().trim().equals("Checklist submitted successfully"));
        assertEquals(1, TestSupport.backend().submitted("9002").size());
        Map<String, String> sent = TestSupport.backend().submitted("9002").get(0);
        // param4 carries the slot as the field shows it, with upper-case AM, although the list
        // rows read Am.
        assertEquals("06:00 AM", sent.get("param4"));
        // param5 holds the answers as JSON text; the check looks for question 2 answered No, which
        // matches ANSWERS[1].
        assertTrue(sent.get("param5"), sent.get("param5").contains("\"question_no\":\"2\"") && sent.get("param5").contains("\"yes_no\":\"No\""));
        // The screen finishes only after a delay, and idling the main looper for 600 ms lets that
        // delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.isFinishing());

        // Opened again, the slot's questions come back with the answers saved.
        home.findViewById(R.id.cvCheckList).performClick();
        // Reopening from the same home screen and picking the same slot must reload the saved
        // answers; each row's RadioGroup is then compared with ANSWERS.
        RecyclerView again = pickSlot(TestSupport.start(nextScreen(home)));
        for (int i = 0; i < ANSWERS.length; i++) {
            assertEquals(ANSWERS[i], ((RadioGroup) row(again, i).findViewById(R.id.rgAnswer)).getCheckedRadioButtonId());
        }
    }

    @Test
    public void submitNeedsEveryQuestionAnswered() {
        CompartmentInChargeQuestionaryActivity screen = openFromHome("compartment", "Comp@1234", R.id.cvCheckList);
        // Submit stays hidden until a slot's questions have loaded.
        assertEquals(View.GONE, screen.findViewById(R.id.btnSubmit).getVisibility());
        RecyclerView questions = pickSlot(screen);
        // Answers only the first four of the five rows and leaves the last one empty.
        for (int i = 0; i < ANSWERS.length - 1; i++) {
            row(questions, i).findViewById(R.id.rbYes).performClick();
        }
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please answer all questions before submitting.", TestSupport.lastToast());
        // Validation stops the submit before any 9002 request reaches the backend.
        assertTrue(TestSupport.backend().submitted("9002").isEmpty());
    }

    @Test
    public void undecryptableSubmitReplyAsksToRetry() {
        CompartmentInChargeQuestionaryActivity screen = openFromHome("compartment", "Comp@1234", R.id.cvCheckList);
        RecyclerView questions = pickSlot(screen);
        for (int i = 0; i < ANSWERS.length; i++) {
            row(questions, i).findViewById(ANSWERS[i]).performClick();
        }
        // The condition is one recorded 9002 submission, so the request itself reached the backend
        // and only its reply is unreadable.
        TestSupport.tapWithUndecryptableReply(screen.findViewById(R.id.btnSubmit), () -> TestSupport.backend().submitted("9002").size() == 1);
        TestSupport.waitUntil(() -> TestSupport.lastToast().equals(screen.getString(R.string.please_retry)));
        // Unlike after a successful submit, the screen stays open after the retry toast.
        assertFalse(screen.isFinishing());
    }

    /** Picks the 06:00 slot through the dialog's search and waits for its questions. */
    private static RecyclerView pickSlot(CompartmentInChargeQuestionaryActivity screen) {
        // The slot list shows four hourly rows from 05:00 to 08:00; each row's text ends in a
        // newline, hence the joined string.
        ListView slots = openList(screen.findViewById(R.id.edtTime));
        assertEquals("05:00 Am\n06:00 Am\n07:00 Am\n08:00 Am\n", rows(slots));
        // Searching "06" narrows the list to a single row, which becomes position 0.
        searchList("06");
        assertEquals("06:00 Am\n", rows(slots));
        pick(slots, 0);
        // The field shows the chosen slot with upper-case AM even though the row reads Am.
        assertEquals("06:00 AM", text(screen, R.id.edtTime));
        // Submit turning visible is the sign that the slot's questions have arrived.
        TestSupport.waitUntil(() -> screen.findViewById(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        RecyclerView questions = screen.findViewById(R.id.rvQuestionary);
        assertEquals(5, questions.getAdapter().getItemCount());
        return questions;
    }

    /** The question row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // A row that is off screen has no view holder; scrolling to it and idling lays it out, so
        // the lookup below finds one.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Each row's text starts with its 1-based number, two spaces and a colon, so position 0
        // starts with "1  : ".
        assertTrue(TestSupport.allText(row).startsWith((position + 1) + "  : "));
        return row;
    }
}
