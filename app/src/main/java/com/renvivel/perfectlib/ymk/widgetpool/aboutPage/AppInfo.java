/*
 * Lazy singleton holding the app's package name. The first call to getPackageName2 loads
 * InstanceHolder, which builds one AppInfo. That constructor reads the name from the application
 * context in Globals inside a DebugLog tracer. Later calls return the stored value.
 */
package com.renvivel.perfectlib.ymk.widgetpool.aboutPage;

import android.content.Context;

import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.debug.DebugLog;

public class AppInfo {
    private final String packageName;

    public static String getPackageName2() {
        return getInstance().packageName;
    }

    private static AppInfo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AppInfo() {
        final DebugLog.Tracer tracer = DebugLog.trace("AppInfo", " - construct AppInfo");

        final Context context = Globals.getInstance().getApplicationContext();

        packageName = context.getPackageName();

        tracer.close();
    }

    /**
     * The JVM initializes this class only on first access and lets a single thread run the
     * initializer, so one instance is built.
     */
    private static class InstanceHolder {
        private static final AppInfo INSTANCE = new AppInfo();
    }
}
