/*
 * Drives the compartment in-charge's GPS screen, reached by logging in as the compartment user and
 * tapping the cvCompartmentGPS card on home. Each test gets the screen through open(), which
 * clicks the card and starts the intent the home screen fired. readyToSubmit() first gives a
 * location fix, then enters 30 participants and takes a JPEG photo, so the submit's network path
 * can be tested. The tests cover the fix lookup across Android versions, a camera result with no
 * saved photo, a submit reply that cannot be decrypted and an access token the backend rejects.
 */
package com.garnotra.yogaemsapp.ui.home;

import static com.garnotra.yogaemsapp.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The compartment in-charge's GPS screen from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CompartmentGpsActivityTest {

    /**
     * Home screen started afresh in setUp; every test opens the GPS screen from it through open().
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Runs the compartment event tests' preparation before the login, so this screen starts
        // from the same state as theirs.
        CompartmentEventActivityTest.prepare();
        home = TestSupport.start(TestSupport.logIn("compartment", "Comp@1234"));
    }

    @Test
    public void screenLooksForAFixOnEveryAndroidVersion() {
        // The shared check takes the card id, so the same fix-lookup assertions apply to this
        // card.
        CompartmentEventActivityTest.looksForAFixOnEveryAndroidVersion(home, R.id.cvCompartmentGPS);
    }

    @Test
    public void photoTheCameraDidNotSaveIsNotTaken() {
        // The camera reports OK but saved no photo: the screen says so and keeps none.
        Activity screen = open();
        // Makes sure the DCIM folder exists on the emulated storage before the capture tap.
        new File("/storage/emulated/0/DCIM").mkdirs();
        screen.findViewById(R.id.ivCaptureImage).performClick();
        // Returns OK with a null data intent for the camera intent the tap started; with no file
        // written, the screen shows a toast starting with "Exception :".
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(TestSupport.lastToast(), TestSupport.lastToast().startsWith("Exception :"));
        screen.findViewById(R.id.btnSubmit).performClick();
        // Because the failed capture kept no photo, submit is refused with the capture prompt.
        assertEquals("Please Capture Image", TestSupport.lastToast());
    }

    @Test
    public void undecryptableSubmitReplyAsksToRetry() throws Exception {
        Activity screen = readyToSubmit();
        // Under a fixed key; once the upload's reply has sent the submit (a new progress dialog), the
        // main looper waits until the stand-in has it and the app's key changes (the field's tap does nothing).
        Preferences.getIns().setHskValue("2026121712000000");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The dialog shown for the upload; the wait returns false while it is still the latest,
        // and only once a newer dialog replaces it is the undecryptable-reply tap issued, with one
        // recorded 5002 submission as that tap's condition.
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> {
            if (ShadowDialog.getLatestDialog() == uploading) {
                return false;
            }
            TestSupport.tapWithUndecryptableReply(screen.findViewById(R.id.edtNoofParticipantsBoarded), () -> backend().submitted("5002").size() == 1);
            return true;
        });
        TestSupport.waitUntil(() -> TestSupport.lastToast().equals(screen.getString(R.string.please_retry)));
        // Exactly one 5002 submission reached the backend, yet the screen stays open because its
        // reply could not be read.
        assertEquals(1, backend().submitted("5002").size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void expiredSessionOnSubmitGoesToLogin() throws Exception {
        Activity screen = readyToSubmit();
        // An access token the backend never issued makes the submit fail and sends the screen to
        // login.
        Preferences.getIns().setAccessToken("expired");
        screen.findViewById(R.id.btnSubmit).performClick();
        CompartmentEventActivityTest.goesToLogin(screen);
    }

    /** With a fix, 30 participants and a photo. */
    private Activity readyToSubmit() throws Exception {
        // The fix is given before open(), so the screen already has a location when it starts.
        BusEventScreensTest.giveFix();
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.edtNoofParticipantsBoarded)).setText("30");
        BusEventScreensTest.takePhoto(screen, BusEventScreensTest.jpeg(), Activity.RESULT_OK);
        return screen;
    }

    private Activity open() {
        home.findViewById(R.id.cvCompartmentGPS).performClick();
        // Starts the activity that the card's click fired from home and returns it once created.
        return TestSupport.start(CompartmentEventActivityTest.nextScreen(home));
    }
}
