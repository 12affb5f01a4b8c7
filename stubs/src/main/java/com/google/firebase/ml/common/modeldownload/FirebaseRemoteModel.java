/* Stand-in for firebase-ml-common's FirebaseRemoteModel (a model hosted remotely), which is not served here: its name, c(). */
package com.google.firebase.ml.common.modeldownload;

public class FirebaseRemoteModel {
    private String modelName;

    public final String c() {
        return modelName;
    }
}
