/*
 * Shows a short custom toast: inflates the custom_toast layout, fills in the message, tints the
 * container background with a colour chosen by the type constant, sets the launcher icon, and
 * shows it at the bottom centre.
 */
package com.garnotra.yogaemsapp.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotra.yogaemsapp.R;

public class ToastUtil {
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;

    /**
     * Creates and shows the toast straight away. Toast needs a thread with a Looper, so call this
     * from the main thread.
     */
    public static void showToast(Context context, String message, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.custom_toast, null);
        TextView text = layout.findViewById(R.id.toast_message);
        ImageView icon = layout.findViewById(R.id.toast_icon);
        View container = layout.findViewById(R.id.toast_container);

        text.setText(message);

        // An ARGB color. Any type other than the three constants gets dark grey.
        int color;
        switch (type) {
            case TYPE_ERROR:
                color = 0xFFF44336; // Red
                break;
            case TYPE_SUCCESS:
                color = 0xFF4CAF50; // Green
                break;
            case TYPE_WARNING:
                color = 0xFFFF9800; // Orange
                break;
            default:
                color = 0xFF333333; // Default Dark
                break;
        }

        // SRC_ATOP paints the colour only over the background's drawn pixels, so its shape and
        // corners stay and only its colour changes.
        container.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        icon.setImageResource(R.mipmap.ic_launcher);

        Toast toast = new Toast(context);
        toast.setView(layout);
        // Places the toast 120 pixels above the bottom edge, centred horizontally.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
