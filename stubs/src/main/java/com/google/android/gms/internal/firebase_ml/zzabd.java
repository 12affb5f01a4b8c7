/* Stand-in for firebase-ml's internal enum zzabd, which is not served here: its verifier, which this stand-in does not keep (no message is parsed here). */
package com.google.android.gms.internal.firebase_ml;

final class zzabd {
    static Object zzf() {
        return null;
    }
}
