/*
 * Application subclass that installs multidex when its base context is attached, publishes itself
 * through the static get(), and opens the Room database once during onCreate.
 */
package com.garnotra.yogaemsapp.Utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.garnotra.yogaemsapp.room.database.AppDatabase;

public class BaseApp extends MultiDexApplication {
    private static BaseApp instance;

    /**
     * Setting instance here as well lets get() return this object before onCreate has run.
     */
    public BaseApp() {
        instance = this;
    }

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppDatabase.getInstance(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static BaseApp get() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Writes a static field, so getContext returns null until some caller sets it.
     */
    public void setContext(Context context) {
        BaseApp.context = context;
    }
}
