/* Stand-in for firebase-ml's internal zzsx (the AutoML image labeler), which is not served here: nothing to label with. */
package com.google.android.gms.internal.firebase_ml;

public class zzsx extends zzsh {
    protected zzsx() {
        super(null, null);
    }
}
