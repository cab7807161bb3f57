package com.garnotra.yogaemsapp.Utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats current times and compares timestamps. The three parsers below all read "dd-MM-yy
 * hh:mm:ss.SSS a" in the default locale, so input must carry an AM/PM marker written in that
 * locale's text.
 */
public class DateUtils {

        // Interface for callback
        public interface DateSelectedCallback {
            void onDateSelected(String formattedDate);
        }

        // Method to get formatted current time
        public static String getCurrentTimeFormatted()
        {
            // Uses a 24-hour clock with no separators. "SS" pads milliseconds to at least two
            // digits but never truncates them: 45 ms gives "45" and 123 ms gives "123", so the
            // result is 16 or 17 characters long.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmssSS", Locale.getDefault());
            return dateFormat.format(new Date());
        }

        public static String getDateAM_PM()
        {
            // Writes a four-digit year. The "yy" parsers below read a year of more than two digits
            // literally, so this output parses back to the same year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss.SSS a", Locale.getDefault());
            return sdf.format(new Date());
        }

        public static boolean isAutoTimeEnabled(Context context)
        {
            try
            {
                // 1 means the device takes its time from the network. A missing setting counts as
                // off.
                int autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                return autoTime == 1;
            }
            catch (Settings.SettingNotFoundException e)
            {
                e.printStackTrace();
                return false;
            }
        }


        // Method to calculate the duration in seconds between two date-time strings
        public static String calculateDurationInSeconds(String startTime, String endTime) {
            // Always returns a string: either seconds with six decimals or an error message. For
            // example, 10:00:00.000 AM to 10:00:01.500 AM gives "1.500000", with the decimal
            // separator following the default locale. An end before the start gives a negative
            // value.
            try {
                // Validate input times
                if (startTime == null || startTime.trim().isEmpty() ||
                        endTime == null || endTime.trim().isEmpty()) {
                    return "Invalid input: startTime or endTime is null/empty";
                }

                // Date format pattern to parse the date-time string
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh:mm:ss.SSS a", Locale.getDefault());

                // Parse the start and end timestamps
                Date startDate = sdf.parse(startTime);
                // Unparseable text throws, and the catch returns "Invalid Date Format".
                Date endDate = sdf.parse(endTime);

                // Check if both dates are successfully parsed
                if (startDate == null || endDate == null) {
                    return "Invalid date parsing";
                }

                // Calculate the duration in milliseconds
                long durationInMillis = endDate.getTime() - startDate.getTime();

                // Convert the duration to seconds (with milliseconds precision)
                double duration = durationInMillis / 1000.0;

                // Format the result to show milliseconds
                return String.format(Locale.getDefault(), "%.6f", duration);
            } catch (Exception e) {
                e.printStackTrace();
                return "Invalid Date Format";
            }
        }
    // Method to calculate the duration between two date-time strings in hh:mm:ss.SSS format
    public static String calculateDuration(String startTime, String endTime) {
        // The result is hh:mm:ss.SSS. Whole days are dropped by the hours modulo. The end is
        // expected to come after the start, since a negative difference yields negative fields.
        try {
            // Validate input times
            if (startTime == null || startTime.trim().isEmpty() ||
                    endTime == null || endTime.trim().isEmpty()) {
                return "Invalid input: startTime or endTime is null/empty";
            }

            // Date format pattern to parse the date-time string
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh:mm:ss.SSS a", Locale.getDefault());

            // Parse the start and end timestamps
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);

            // Check if both dates are successfully parsed
            if (startDate == null || endDate == null) {
                return "Invalid date parsing";
            }

            // Calculate the duration in milliseconds
            long durationInMillis = endDate.getTime() - startDate.getTime();

            // Calculate hours, minutes, seconds, and milliseconds from duration
            long milliseconds = durationInMillis % 1000;
            // For example, 3,723,456 ms gives 01:02:03.456.
            long seconds = (durationInMillis / 1000) % 60;
            long minutes = (durationInMillis / (1000 * 60)) % 60;
            // 90,000,000 ms (25 h) gives "01:00:00.000".
            long hours = (durationInMillis / (1000 * 60 * 60)) % 24;

            // Format the duration into hh:mm:ss.SSS format
            return String.format(Locale.getDefault(), "%02d:%02d:%02d.%03d", hours, minutes, seconds, milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
            return "Invalid Date Format";
        }
    }

    // Method to check if both start and end times are on the same day
    public static boolean areTimesOnTheSameDay(String startTime, String endTime) {
        // Empty or unparseable input returns false rather than throwing.
        try {
            // Validate input times
            if (startTime == null || startTime.trim().isEmpty() ||
                    endTime == null || endTime.trim().isEmpty()) {
                Log.d("DateCheck", "Invalid input: startTime or endTime is null/empty");
                return false;
            }

            // Date format pattern to parse the date-time string
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh:mm:ss.SSS a", Locale.getDefault());

            // Parse the start and end timestamps
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);

            // Check if both dates are successfully parsed
            if (startDate == null || endDate == null) {
                Log.d("DateCheck", "Invalid date parsing");
                return false;
            }

            // Extract the date part (day, month, year) for comparison
            SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
            String startDateOnly = dateOnlyFormat.format(startDate);
            String endDateOnly = dateOnlyFormat.format(endDate);

            // Log parsed dates for debugging
            Log.d("DateCheck", "Start Date: " + startDateOnly);
            Log.d("DateCheck", "End Date: " + endDateOnly);

            // Check if both dates are the same
            boolean isSameDay = startDateOnly.equals(endDateOnly);
            if (isSameDay) {
                Log.d("DateCheck", "The times belong to the same day.");
            } else {
                Log.d("DateCheck", "The times do not belong to the same day.");
            }

            return isSameDay;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DateCheck", "Error parsing dates: " + e.getMessage()); // Logs the exception message
            return false;
        }
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device language, unlike the
     * default-locale formats above.
     */
    public static String getCurrentDate_DD_MM_YYYY() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }

    /**
     * Uses the same yyyy-MM-dd order that the date picker returns.
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }

    public static String getCurrentTime(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a",
                Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }

    /**
     * Displays a DatePickerDialog for selecting basic date or future date based on input parameters.
     *
     * @param activity             The activity to show the dialog on.
     * @param allowFutureDates     If true, allows selecting future dates; if false, only allows dates up to today.
     * @param dateSelectedCallback Callback interface to return the selected date.
     */
    public static void showDatePickerDialog(Activity activity, boolean allowFutureDates, final DateSelectedCallback dateSelectedCallback) {
        // Without an activity or a callback, no dialog is shown and the callback never runs.
        if (activity == null || dateSelectedCallback == null) {
            return;
        }

        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity strongActivity = activityRef.get();
        if (strongActivity == null) {
            return;
        }

        // Get current date as default date
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(strongActivity, (view, year, month, dayOfMonth) -> {
            // The picker's month is zero-based, hence the +1: January arrives as 0 and becomes
            // "01".
            String formattedDate = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            // Pass the formatted date back via the callback
            dateSelectedCallback.onDateSelected(formattedDate);
        }, currentYear, currentMonth, currentDay);

        if (!allowFutureDates) {
            // Set the maximum date to the current date to disable future dates
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }

        // Show the dialog
        datePickerDialog.show();
    }
}
