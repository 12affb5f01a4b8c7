/* Stand-in for firebase-ml's internal zzabc (the switch map over the message operations), which is not served here: operation n answers case n. */
package com.google.android.gms.internal.firebase_ml;

final class zzabc {
    static final int[] zzi = {1, 2, 3, 4, 5, 6, 7};
}
