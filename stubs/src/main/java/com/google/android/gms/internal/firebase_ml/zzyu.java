/* Stand-in for firebase-ml's internal zzyu (MessageLiteOrBuilder), which is not served here: the type the vendored messages name. */
package com.google.android.gms.internal.firebase_ml;

public interface zzyu {
}
