package com.renvivel.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Static helpers for the main thread and the application context; init must run before getContext.
 */
public final class PfCommons {

    private static final Handler mainHandler;

    public static final boolean hasMainLooper;

    static {
        // Creating the Handler fails in local JUnit runs, where Android stubs throw "not mocked".
        // There mainHandler stays null and hasMainLooper is false. Any other exception is rethrown
        // and fails class initialization.
        Handler handler;
        try {
            handler = new Handler(Looper.getMainLooper());
        } catch (RuntimeException e) {
            if (e.getMessage().contains("not mocked")) {
                // this only happens when running JUnit tests
                handler = null;
            } else {
                throw e;
            }
        }
        mainHandler = handler;
        hasMainLooper = mainHandler != null;
    }

    private PfCommons() {
    }

    /**
     * Stores the application context and the names of the optional native libraries.
     * Must be called before {@link #getContext()} is used.
     */
    public static void init(final Context context, List<String> optionalLibraryNames) {

        final long time = System.currentTimeMillis();

        // The application context is stored, not the one passed in, so the static field holds no
        // Activity.
        appContext = context.getApplicationContext();

        debuggable = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        PfCommonsJni.setNames(optionalLibraryNames);
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    private static volatile boolean debuggable;

    private static volatile Context appContext;

    public static boolean isMainThread() {
        // Without a main looper every thread counts as the main thread, so runOnMainThread runs
        // the task inline.
        return !hasMainLooper || Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Calling this will throw an exception if {@link #init} is not called before.
     */
    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("PfCommon.init() must be called first.");
        }
        return appContext;
    }

    public static boolean post(Runnable r) {
        return mainHandler.post(r);
    }

    public static void runOnMainThread(Runnable r) {
        // On the main thread the task runs before this returns; from other threads it is queued
        // and this returns at once.
        if (isMainThread()) {
            r.run();
        } else {
            post(r);
        }
    }
}
