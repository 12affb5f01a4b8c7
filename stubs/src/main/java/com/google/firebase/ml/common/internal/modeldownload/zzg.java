/* Stand-in for firebase-ml-common's internal zzg (the model file validator), which is not served here: the type the vendored code passes. */
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;

public class zzg {
    public zzg(zzqn persistenceManager) {
    }
}
