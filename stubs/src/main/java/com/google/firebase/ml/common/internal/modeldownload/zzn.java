/* Stand-in for firebase-ml-common's internal zzn (the model types), which is not served here. */
package com.google.firebase.ml.common.internal.modeldownload;

public enum zzn {
    AUTOML
}
