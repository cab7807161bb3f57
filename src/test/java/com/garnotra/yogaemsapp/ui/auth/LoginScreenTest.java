/*
 * Opens LoginActivity through TestSupport.openLogin, which checks that the manifest's launcher
 * intent names LoginActivity and waits until a captcha is shown, then checks that the login form's
 * views exist and that the shown captcha equals the last one the backend issued.
 */
package com.garnotra.yogaemsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its manifest's launcher intent on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void launcherOpensLoginScreenWithCaptcha() {
        LoginActivity activity = TestSupport.openLogin().get();
        for (int id : new int[]{R.id.etUserName, R.id.etPassword, R.id.etCaptcha, R.id.tvCaptcha, R.id.ivRefresh, R.id.btnLogin}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(TestSupport.backend().lastCaptcha(), ((android.widget.TextView) activity.findViewById(R.id.tvCaptcha)).getText().toString());
    }
}
