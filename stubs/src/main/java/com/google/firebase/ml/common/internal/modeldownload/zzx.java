/* Stand-in for firebase-ml-common's internal zzx (the remote model downloader), which is not served here: nothing can be downloaded here, so no model is downloaded and a download fails. */
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public class zzx {
    private final FirebaseRemoteModel remoteModel;

    private zzx(FirebaseRemoteModel remoteModel) {
        this.remoteModel = remoteModel;
    }

    public static zzx d(zzqn persistenceManager, FirebaseRemoteModel remoteModel, zzg validator, zzy infoRetriever) {
        return new zzx(remoteModel);
    }

    /** Whether the model is downloaded. */
    public final Boolean r() {
        return false;
    }

    /** Downloads the model. */
    public final Task<Void> s() {
        return Tasks.forException(new IllegalStateException("Model download is not available: " + remoteModel.c()));
    }
}
