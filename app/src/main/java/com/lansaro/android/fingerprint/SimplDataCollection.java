package com.lansaro.android.fingerprint;

import android.content.Context;

import com.lansaro.android.fingerprint.collector.BaseDataCollector;

/**
 * Public face of the base collector. It adds only a request code constant and a pass-through
 * override.
 */
@SuppressWarnings("unused")
public class SimplDataCollection extends BaseDataCollector {
    /**
     * Used to identify the results from a permission request
     */
    public final static int PERMISSION_REQUEST_CODE = 2003;



    /**
     * Delegates the permission data request to the base collector.
     * @param sessionId Unique session ID to track the process
     * @param context Android context
     * @param transType Transaction type of the flow
     * @param brandName the name of the brand
     * @param permission an array of android permissions to check
     */
    @Override
    public String getPermissionData(String sessionId, Context context, String transType, String brandName, String[] permission) {
        // Passes every argument through unchanged, so results and failures are exactly those of
        // the base collector.
        return super.getPermissionData(sessionId, context, transType, brandName, permission);
    }
}
