/*
 * A lazily created singleton with no state of its own. Every accessor fetches the preferences
 * through prefs() and goes through putString or getString, or an editor for boolean and long
 * values. Writes use apply, so later reads in the same process see the new value at once. Keys
 * come from Constants except for the three declared here, and clear() wipes every key of either
 * kind.
 */
package com.garnotra.yogaemsapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in the private SharedPreferences file "LoginPreferences" (the file
 * CommonMethods uses). The file is looked up from BaseApp.get() on every call, so the store of the
 * running application is the one read and written. String getters give "" when nothing is stored.
 */
public class Preferences {

    /**
     * Values already saved stay in the file of this name, so renaming it would make every getter
     * return its default.
     */
    private static final String PREF_NAME = "LoginPreferences";

    // Keys that Constants has no entry for.
    private static final String CAPTCHA_ID = "captcha_id";
    private static final String COMPARTMENT_ID = "compartment_id";
    /**
     * Holds a boolean, unlike the string keys, so reading it with getString would throw
     * ClassCastException.
     */
    private static final String REMEMBER_ME = "remember_me";

    private static Preferences ins;

    private Preferences() {
    }

    /**
     * Synchronized so two threads calling this for the first time get the same instance.
     */
    public static synchronized Preferences getIns() {
        if (ins == null) {
            ins = new Preferences();
        }
        return ins;
    }

    private SharedPreferences prefs() {
        // getSharedPreferences hands back the instance Android caches for this name, so looking it
        // up on each call does not reread the file.
        return BaseApp.get().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // apply writes to disk in the background and reports no failure, and a null value removes
        // the key instead of storing it.
        prefs().edit().putString(key, value).apply();
    }

    private String getString(String key) {
        String value = prefs().getString(key, "");
        // Keeps the rule that string getters never return null, so callers can call methods on the
        // result directly.
        return value != null ? value : "";
    }

    public void clear() {
        // Removes everything, including the GPS interval, so afterwards getGpsTime gives 0 and
        // LocationService falls back to its 60-second default.
        prefs().edit().clear().apply();
    }

    public void setHskValue(String value) {
        putString(Constants.HSK_VALUE, value);
    }

    public String getHskValue() {
        return getString(Constants.HSK_VALUE);
    }

    public void setAccessToken(String value) {
        putString(Constants.ACCESS_TOKEN, value);
    }

    public String getAccessToken() {
        return getString(Constants.ACCESS_TOKEN);
    }

    public void setHashValue(String value) {
        putString(Constants.HASH_VALUE, value);
    }

    public void setDeviceToken(String value) {
        putString(Constants.DEVICE_TOKEN, value);
    }

    public String getDeviceToken() {
        return getString(Constants.DEVICE_TOKEN);
    }

    public void setIMEI(String value) {
        putString(Constants.IMEI, value);
    }

    public String getIMEI() {
        return getString(Constants.IMEI);
    }

    public void setVersion(String value) {
        putString(Constants.VERSION, value);
    }

    public String getVersion() {
        return getString(Constants.VERSION);
    }

    public void setCaptchaId(String value) {
        putString(CAPTCHA_ID, value);
    }

    public String getCaptchaId() {
        return getString(CAPTCHA_ID);
    }

    /**
     * Written as setLatitude and read as getLatitute: both go through the one key.
     */
    public void setLatitude(String value) {
        putString(Constants.LATITUDE, value);
    }

    public String getLatitute() {
        return getString(Constants.LATITUDE);
    }

    public void setLongitude(String value) {
        putString(Constants.LONGITUDE, value);
    }

    public String getLongitude() {
        return getString(Constants.LONGITUDE);
    }

    public void setGeoAddress(String value) {
        putString(Constants.GEO_ADDRESS, value);
    }

    public String getGeoAddress() {
        return getString(Constants.GEO_ADDRESS);
    }

    public void setRememberMe(boolean value) {
        // Written through its own editor because it stores a boolean rather than a string.
        prefs().edit().putBoolean(REMEMBER_ME, value).apply();
    }

    public void setRole(String value) {
        putString(Constants.ROLE, value);
    }

    public String getRole() {
        return getString(Constants.ROLE);
    }

    public void setUserID(String value) {
        putString(Constants.USER_ID, value);
    }

    public String getUserID() {
        return getString(Constants.USER_ID);
    }

    public void setEncUser(String value) {
        putString(Constants.ENC_USER, value);
    }

    public String getEncUser() {
        return getString(Constants.ENC_USER);
    }

    public void setSecretariatName(String value) {
        putString(Constants.secretariatName, value);
    }

    public void setSecretariatCode(String value) {
        putString(Constants.secretariatCode, value);
    }

    public String getSecretariatCode() {
        return getString(Constants.secretariatCode);
    }

    /**
     * The location interval in seconds from login (GPS_ONE); null clears an older value.
     */
    public void setGpsTime(Long value) {
        // Removing the key, rather than storing 0, makes getGpsTime fall back to its default of 0.
        if (value == null) {
            prefs().edit().remove(Constants.GPS_TIME).apply();
        } else {
            // The Long is unboxed here, and a value of 0 or less is treated by LocationService
            // just like no value.
            prefs().edit().putLong(Constants.GPS_TIME, value).apply();
        }
    }

    /**
     * Gives 0 when no interval is stored.
     */
    public long getGpsTime() {
        // Reading this key after a non-long value was stored under it would throw
        // ClassCastException.
        return prefs().getLong(Constants.GPS_TIME, 0L);
    }

    public void setDisShrt(String value) {
        putString(Constants.DIS_SHRT, value);
    }

    public String getDisShrt() {
        return getString(Constants.DIS_SHRT);
    }

    public void setManShrt(String value) {
        putString(Constants.MAN_SHRT, value);
    }

    public String getManShrt() {
        return getString(Constants.MAN_SHRT);
    }

    public void setCompartmentID(String value) {
        putString(COMPARTMENT_ID, value);
    }

    public String getCompartmentID() {
        return getString(COMPARTMENT_ID);
    }

    public void setBusId(String value) {
        putString(Constants.BUS_ID, value);
    }

    public String getBusId() {
        return getString(Constants.BUS_ID);
    }

    public void setBusEvent(String value) {
        putString(Constants.BUS_EVENT, value);
    }

    public String getBusEvent() {
        return getString(Constants.BUS_EVENT);
    }

    public void setReachedCompartment(String value) {
        putString(Constants.REACHED_COMPARTMENT, value);
    }

    public String getReachedCompartment() {
        return getString(Constants.REACHED_COMPARTMENT);
    }

    public void setReturnJourney(String value) {
        putString(Constants.RETURN_JOURNEY, value);
    }

    public String getReturnJourney() {
        return getString(Constants.RETURN_JOURNEY);
    }

    public void setReturnSachivalayam(String value) {
        putString(Constants.RETURN_SACHIVALAYAM, value);
    }

    public String getReturnSachivalayam() {
        return getString(Constants.RETURN_SACHIVALAYAM);
    }

    /**
     * Nothing in this class writes this key or the two below, so they give "" unless another
     * writer of the same file stored them.
     */
    public String getInchargeID() {
        return getString(Constants.INCHARGE_ID);
    }

    public String getTransporterID() {
        return getString(Constants.TRANSPORTER_ID);
    }

    public String getStockID() {
        return getString(Constants.STOCK_ID);
    }
}
