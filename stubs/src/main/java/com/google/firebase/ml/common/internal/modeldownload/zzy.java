/* Stand-in for firebase-ml-common's internal zzy (the model info retriever), which is not served here: the type the vendored code passes. */
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public class zzy {
    public zzy(zzqn persistenceManager, FirebaseRemoteModel remoteModel) {
    }
}
