/* Stand-in for firebase-ml's internal zzxt (ProtobufList), which is not served here: a list that tells whether it may be changed. */
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

public interface zzxt<E> extends List<E> {
    boolean zzte();
}
