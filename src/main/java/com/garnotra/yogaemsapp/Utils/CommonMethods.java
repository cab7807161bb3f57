/*
 * Static helpers for toasts, connectivity checks, phone and email pattern checks and hiding the
 * soft keyboard, plus a small string store in the private SharedPreferences file named
 * "LoginPreferences". setPreferences, getPreferences and clear all open that same file, so a value
 * written by one is read or wiped by the others.
 */
package com.garnotra.yogaemsapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.WindowManager;
import android.widget.Toast;

public class CommonMethods {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isOnline(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false instead of an exception.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static void setPreferences(Context context, final String key, final String value) {
        SharedPreferences modePref = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = modePref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getPreferences(Activity context, final String key) {
        SharedPreferences prefs = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);

        // A key that was never set yields the empty string, not null.
        return prefs.getString(key, "");
    }

    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        // apply already queues the write; commit then writes the same cleared state synchronously
        // and returns a success flag that goes unused here.
        editor.commit();
    }

    public static boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public boolean isValidMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideSoftKeyBoard(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
