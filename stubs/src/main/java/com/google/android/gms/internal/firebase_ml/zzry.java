/* Stand-in for firebase-ml's internal zzry (its number helpers), which is not served here: a missing score counts as 0. */
package com.google.android.gms.internal.firebase_ml;

public final class zzry {
    public static float zza(Float value) {
        return value == null ? 0.0f : value;
    }
}
