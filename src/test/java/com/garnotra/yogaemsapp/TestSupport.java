package com.garnotra.yogaemsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.databinding.ActivityLoginBinding;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** Starts the backend stand-in once per run, points the app at it, and drives the app as a user. */
public final class TestSupport {

    private static BackendServer backend;

    static {
        // As on a device: Retrofit then hands its replies to the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {
    }

    /** The stand-in; the first call starts it and sets the app's server setting to it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yogaems.server", backend.url());
        }
        return backend;
    }

    /** Runs the main looper, where replies are delivered, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view under a fixed key; once the request has reached the stand-in (sent holds),
     * the app's key changes, so the reply it then reads fails to decrypt, the same way every run.
     */
    public static void tapWithUndecryptableReply(View view, BooleanSupplier sent) {
        Preferences.getIns().setHskValue("2026121712000000");
        view.performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!sent.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Preferences.getIns().setHskValue("2026121712000001");
    }

    /** Starts the app as the launcher does and waits until the captcha has come back. */
    public static ActivityController<LoginActivity> openLogin() {
        backend();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", launcher);
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        TextView captcha = controller.get().findViewById(R.id.tvCaptcha);
        waitUntil(() -> captcha.getText().length() > 0);
        return controller;
    }

    /** Types the user, password and the captcha shown on the login screen, and taps Login. */
    public static void typeLogin(LoginActivity activity, String user, String password) {
        ActivityLoginBinding views = ActivityLoginBinding.bind(activity.findViewById(R.id.main));
        views.etUserName.setText(user);
        views.etPassword.setText(password);
        views.etCaptcha.setText(views.tvCaptcha.getText());
        views.btnLogin.performClick();
    }

    /** Logs in through the login screen and returns the intent it starts (HomeActivity's). */
    public static Intent logIn(String user, String password) {
        LoginActivity activity = openLogin().get();
        typeLogin(activity, user, password);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Starts the activity class that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the last toast, or "" when none was shown. */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? "" : allText(view);
    }

    /** Every text shown under the view, one per line. */
    public static String allText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
