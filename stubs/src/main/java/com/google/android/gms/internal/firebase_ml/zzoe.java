/* Stand-in for firebase-ml's internal zzoe (the logged event types), which is not served here: the events the vendored code logs. */
package com.google.android.gms.internal.firebase_ml;

public enum zzoe {
    REMOTE_MODEL_IS_DOWNLOADED,
    REMOTE_MODEL_DELETE_ON_DEVICE
}
