/* Stand-in for firebase-ml's internal zzst (the cloud image labeler), which is not served here: nothing to label with. */
package com.google.android.gms.internal.firebase_ml;

public class zzst extends zzsh {
    protected zzst() {
        super(null, null);
    }
}
