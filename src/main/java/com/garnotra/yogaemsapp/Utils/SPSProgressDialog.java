/*
 * Static helpers share one Dialog reference: showing first dismisses whatever is stored, then
 * builds and stores a new dialog, and dismissing clears the reference before it touches the
 * window.
 */
package com.garnotra.yogaemsapp.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.garnotra.yogaemsapp.R;

/**
 * One progress dialog at a time, shown over layout progress_view. Dismissing when nothing is shown,
 * or twice, does nothing.
 */
public class SPSProgressDialog {

    private static Dialog dialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        // Showing a dialog over a finishing activity's window fails, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog progress = new Dialog(context);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(R.layout.progress_view);
        // The back button cannot close it, so only dismissProgressDialog removes it.
        progress.setCancelable(false);
        if (progress.getWindow() != null) {
            progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progress.show();
        // Stored only after show returns, so a failed show leaves nothing behind to dismiss.
        dialog = progress;
    }

    public static void dismissProgressDialog() {
        Dialog shown = dialog;
        // Cleared first, so even if dismiss throws, the next call does not reuse a dead dialog.
        dialog = null;
        if (shown == null) {
            return;
        }
        try {
            if (shown.isShowing()) {
                shown.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone.
        }
    }
}
