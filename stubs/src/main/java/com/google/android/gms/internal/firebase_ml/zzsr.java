/* Stand-in for firebase-ml's internal zzsr (the on-device image labeler), which is not served here: nothing to label with. */
package com.google.android.gms.internal.firebase_ml;

public class zzsr extends zzrz {

}
