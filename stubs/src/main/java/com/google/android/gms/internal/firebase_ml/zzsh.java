/* Stand-in for firebase-ml's internal zzsh (the base of its image detectors), which is not served here: a closeable detector that holds no model. */
package com.google.android.gms.internal.firebase_ml;

import java.io.Closeable;
import java.io.IOException;

public class zzsh<T> implements Closeable {
    protected zzsh(Object sdkContext, Object detector) {
    }

    @Override
    public void close() throws IOException {
    }
}
