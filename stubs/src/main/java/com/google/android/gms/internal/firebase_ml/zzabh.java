/* Stand-in for firebase-ml's internal enum zzabh, which is not served here: its verifier, which this stand-in does not keep (no message is parsed here). */
package com.google.android.gms.internal.firebase_ml;

final class zzabh {
    static Object zzf() {
        return null;
    }
}
