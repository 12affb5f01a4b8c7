/* Stand-in for firebase-ml's internal zzqn (the model persistence manager), which is not served here: the type the vendored code holds. */
package com.google.android.gms.internal.firebase_ml;

public class zzqn {
}
