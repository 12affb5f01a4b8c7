package com.renvivel.uma;

import android.content.Context;

import java.util.Map;

/**
 * UMA's shared state: the tracker calls go to, the application context and the termination flag.
 */
public final class UmaSettings {

    static final Object lock = new Object();
    static volatile Tracker state = Tracker.noOp;
    static volatile boolean terminated;
    static volatile Context appContext;

    private UmaSettings() {
    }

    public static void recordEvent(final String key, final Map<String, String> segmentation, final int count) {
        state.recordEvent(key, segmentation, count, 0);
    }

    public static void flush() {
        state.flush();
    }

    /**
     * The app key and server URL the Countly connection is set up with.
     */
    static final class AppConfig {
        final String appKey;
        final String serverUrl;

        private AppConfig(final String appKey, final String serverUrl) {
            this.appKey = appKey;
            this.serverUrl = serverUrl;
        }

        /**
         * Keeps the application context for later UMA calls and checks that both values are given.
         */
        static AppConfig load(final Context context, final String appKey, final String serverUrl) {
            if (appKey == null || appKey.isEmpty() || serverUrl == null || serverUrl.isEmpty()) {
                throw new IllegalArgumentException("appKey and serverUrl are required");
            }
            appContext = context.getApplicationContext();
            return new AppConfig(appKey, serverUrl);
        }
    }
}
