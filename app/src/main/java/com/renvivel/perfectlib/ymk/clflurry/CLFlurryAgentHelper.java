package com.renvivel.perfectlib.ymk.clflurry;

import android.content.Context;

import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sends the SDK's usage events to UMA, one at a time on its own thread, once the SDK has been
 * configured and unless the service's report setting turned event logging off.
 */
public final class CLFlurryAgentHelper {

    private static final String TAG = "CLFlurryAgentHelper";

    private static final Executor executor = Executors.newSingleThreadExecutor();

    /** Done once {@link #init(Context)} has run; events wait for it. */
    static final SettableFuture<Boolean> configureFuture = SettableFuture.create();

    /** Whether the report setting asks for events; set by the SDK's init. */
    public static volatile boolean needToLogEvents = true;

    /** The caller's tracking info sent with the events; null when there is none. */
    public static volatile Object trackingInfo;

    private CLFlurryAgentHelper() {
    }

    public static void init(Context context) {
        Log.info(TAG, "[init]");
        configureFuture.set(Boolean.TRUE);
    }

    public static void onStart() {
        Log.info(TAG, "[onStart] needToLogEvents=" + needToLogEvents);
    }

    public static void onStop() {
        Log.info(TAG, "[onStop]");
    }

    public static void release() {
        Log.info(TAG, "[release]");
        trackingInfo = null;
    }

    static boolean isDisabled() {
        return !needToLogEvents;
    }

    /**
     * Queues the event; its parameters are copied now, so later changes to the event are not
     * sent.
     */
    static void logEvent(BaseEvent event) {
        final Map<String, String> params = event.getParams() != null
                ? new HashMap<>(event.getParams())
                : new HashMap<String, String>();
        executor.execute(new RecordEventTask(params, event));
    }
}
