/* Stand-in for firebase-ml-common's internal zzi (the model file helper), which is not served here: no model is ever downloaded here, so there are no files to delete. */
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;

public class zzi {
    public zzi(zzqn persistenceManager) {
    }

    /** Deletes the stored files of the named model of the given type: none are stored here. */
    public final void b(zzn modelType, String modelName) {
    }
}
