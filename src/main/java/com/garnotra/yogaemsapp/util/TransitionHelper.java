package com.garnotra.yogaemsapp.util;

import android.app.Activity;
import android.content.Intent;

import com.garnotra.yogaemsapp.R;

public class TransitionHelper {

    /**
     * Starts the intent with the new screen sliding in from the right.
     */
    public static void startSlide(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
