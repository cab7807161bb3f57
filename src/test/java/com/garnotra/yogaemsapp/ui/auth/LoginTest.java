/*
 * Drives the login screen against the test backend and checks what a user would meet: toasts, the
 * captcha text, the password field's transformation, which activity starts next, and the values
 * login leaves in Preferences. Most tests open the screen through TestSupport, type or tap, then
 * poll the main looper with waitUntil until a toast or a view change arrives. Two tests work below
 * the screen: one changes the session key after a request has left so its reply cannot be
 * decrypted, and one builds an encrypted version request itself through the app's RestAdapter
 * client.
 */
package com.garnotra.yogaemsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.databinding.ActivityLoginBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.version.VersionOutput;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Version check, captcha and login against the backend stand-in, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void userLogsInAndHomeIsStarted() {
        // Types user, password and the shown captcha, then waits for a started activity that has a
        // component.
        Intent next = TestSupport.logIn("parking", "Park@1234");

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Login successful", TestSupport.lastToast());
        // Login stores the role, user id and display name that the backend returns for user
        // parking.
        assertEquals("3002", Preferences.getIns().getRole());
        assertEquals("102", Preferences.getIns().getUserID());
        assertEquals("Suresh Babu", Preferences.getIns().getEncUser());
        String deviceToken = Preferences.getIns().getDeviceToken();
        // The stored device token must not be empty and must equal the one the backend recorded
        // with the login.
        assertFalse(deviceToken.isEmpty());
        assertEquals(deviceToken, TestSupport.backend().deviceToken("parking"));
    }

    @Test
    public void wrongPasswordShowsTheBackendsTextAndStaysOnLogin() {
        LoginActivity activity = TestSupport.openLogin().get();
        // The password has one extra trailing character, so the backend refuses the login.
        TestSupport.typeLogin(activity, "parking", "Park@12345");
        // The toast text comes from the backend's reply, so the test waits for any toast to appear
        // first.
        TestSupport.waitUntil(() -> !TestSupport.lastToast().isEmpty());

        assertEquals("Invalid user name or password", TestSupport.lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inputsAreCheckedBeforeSending() {
        LoginActivity activity = TestSupport.openLogin().get();
        ActivityLoginBinding views = ActivityLoginBinding.bind(activity.findViewById(R.id.main));
        String captcha = views.tvCaptcha.getText().toString();
        // Each row has exactly one field empty or wrong, with the toast that field must give as
        // the last entry.
        String[][] cases = {
                {"", "Park@1234", captcha, "Please enter UserId"},
                {"parking", "", captcha, "Please enter Password"},
                {"parking", "Park@1234", "", "Please enter captcha"},
                {"parking", "Park@1234", captcha + "x", "Please enter correct captcha"},
        };
        for (String[] c : cases) {
            views.etUserName.setText(c[0]);
            views.etPassword.setText(c[1]);
            views.etCaptcha.setText(c[2]);
            views.btnLogin.performClick();
            // Only the main looper is idled, with no waiting, so each toast must come from the
            // screen's own checks before anything is sent.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[3], TestSupport.lastToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refreshIconFetchesANewCaptcha() {
        LoginActivity activity = TestSupport.openLogin().get();
        TextView shown = activity.findViewById(R.id.tvCaptcha);
        String first = shown.getText().toString();

        activity.findViewById(R.id.ivRefresh).performClick();
        // The new captcha arrives with the backend's reply, so the test waits until the shown text
        // changes.
        TestSupport.waitUntil(() -> !shown.getText().toString().equals(first));

        assertEquals(TestSupport.backend().lastCaptcha(), shown.getText().toString());
        // The shown captcha is also kept in Preferences as the captcha id.
        assertEquals(shown.getText().toString(), Preferences.getIns().getCaptchaId());
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        EditText password = TestSupport.openLogin().get().findViewById(R.id.etPassword);
        password.setText("Park@1234");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Each tap on the eye icon flips the field between hidden and shown.
        tapEye(password);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapEye(password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void requestWithoutTheIssuedTokenIsRefusedAndTheAppGoesBackToLogin() {
        Intent home = TestSupport.logIn("parking", "Park@1234");
        // The next request then carries a token the backend never issued.
        Preferences.getIns().setAccessToken("wrong");
        HomeActivity activity = TestSupport.start(home);

        // The refusal must bring the app back to LoginActivity and leave the stored role empty.
        TestSupport.waitUntil(() -> startedLogin(activity));
        assertEquals("", Preferences.getIns().getRole());
    }

    @Test
    public void undecryptableRepliesShowPleaseRetry() {
        LoginActivity activity = TestSupport.openLogin().get();
        ActivityLoginBinding views = ActivityLoginBinding.bind(activity.findViewById(R.id.main));
        String retry = activity.getString(R.string.please_retry);

        // A rising request count shows the refresh request has left before the key changes, so
        // only its reply fails to decrypt.
        int before = TestSupport.backend().requestCount();
        TestSupport.tapWithUndecryptableReply(views.ivRefresh, () -> TestSupport.backend().requestCount() > before);
        TestSupport.waitUntil(() -> TestSupport.lastToast().equals(retry));

        views.etUserName.setText("parking");
        views.etPassword.setText("Park@1234");
        views.etCaptcha.setText(views.tvCaptcha.getText());
        // Cleared so the earlier please-retry toast cannot satisfy the next wait.
        ShadowToast.reset();
        int sent = TestSupport.backend().requestCount();
        // The same key change on the login request must give please-retry again and start no
        // activity.
        TestSupport.tapWithUndecryptableReply(views.btnLogin, () -> TestSupport.backend().requestCount() > sent);
        TestSupport.waitUntil(() -> TestSupport.lastToast().equals(retry));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginWritesNeitherTheKeyNorTheAccessTokenToTheLog() {
        TestSupport.logIn("parking", "Park@1234");

        // Neither value may appear in any log message or attached throwable under any tag; the
        // throwable is joined as text, so a missing one reads as null.
        String hsk = Preferences.getIns().getHskValue();
        String token = Preferences.getIns().getAccessToken();
        assertFalse(token.isEmpty());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            String line = item.msg + item.throwable;
            assertFalse(item.tag + ": " + line, line.contains(hsk) || line.contains(token));
        }
    }

    /** The app always sends version 1.1, so another version is asked through the app's own client. */
    @Test
    public void anotherAppVersionIsToldToUpdateAndGetsNoToken() throws Exception {
        // Opening the screen leaves a session key in Preferences, used below to encrypt and
        // decrypt.
        LoginActivity activity = TestSupport.openLogin().get();
        String hsk = Preferences.getIns().getHskValue();
        // The inner input holds version 1.0 and the key; it is turned into JSON, encrypted with
        // the key and put in the envelope's field.
        CommonInput input = new CommonInput();
        input.setParam1("1.0");
        input.setParam2(hsk);
        CommonInput envelope = new CommonInput();
        envelope.set_Clients3a2(activity.Encrypt(new Gson().toJson(input), hsk));

        // The reply's data is decrypted with the same key and parsed back into a VersionOutput.
        VersionOutput reply = RestAdapter.createServiceVersion(ApiCall.class).versionCheck(envelope).execute().body();
        VersionOutput version = new Gson().fromJson(activity.Decrypt(reply.getData(), hsk), VersionOutput.class);

        // Any other version must get a message asking for an update and no token.
        assertNotEquals("valid", version.getMessage());
        assertTrue(version.getMessage(), version.getMessage().contains("update"));
        assertNull(version.getToken());
    }

    /** Skips what else the screen started (its permission request) until LoginActivity comes. */
    private static boolean startedLogin(Activity activity) {
        Intent next;
        // getNextStartedActivity removes one intent per call, so the loop drains the queue; false
        // means no LoginActivity has started yet, and waitUntil calls again.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    private static void tapEye(EditText password) {
        // A down and an up at the same time and point, one pixel left of getRight() and halfway
        // down the field, where the eye icon is touched.
        long now = SystemClock.uptimeMillis();
        float x = password.getRight() - 1;
        float y = password.getHeight() / 2f;
        password.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        password.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
