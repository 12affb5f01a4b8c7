/* Stand-in for firebase-ml's internal zzzf (a message Parser), which is not served here: the type the vendored messages name. */
package com.google.android.gms.internal.firebase_ml;

public interface zzzf<T> {
}
