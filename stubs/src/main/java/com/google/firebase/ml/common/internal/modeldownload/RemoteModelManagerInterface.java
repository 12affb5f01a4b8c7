/* Stand-in for firebase-ml-common's internal RemoteModelManagerInterface, which is not served here: the type a model manager declares. */
package com.google.firebase.ml.common.internal.modeldownload;

public interface RemoteModelManagerInterface<T> {
}
