/* Stand-in for firebase-ml's internal zzrz (the base of its on-device labelers), which is not served here: a closeable labeler that holds no model. */
package com.google.android.gms.internal.firebase_ml;

import java.io.Closeable;
import java.io.IOException;

public class zzrz implements Closeable {
    @Override
    public void close() throws IOException {
    }
}
