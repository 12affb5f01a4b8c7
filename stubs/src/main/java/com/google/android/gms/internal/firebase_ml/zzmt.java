/* Stand-in for firebase-ml's internal zzmt (its string helpers), which is not served here: null becomes the empty string. */
package com.google.android.gms.internal.firebase_ml;

public final class zzmt {
    public static String zzbb(String value) {
        return value == null ? "" : value;
    }
}
