/* Stand-in for the icing (app indexing) library's shaded protobuf internal zzdg (ProtobufList), which is not served here: a list that tells whether it may be changed. */
package com.google.android.gms.internal.icing;

import java.util.List;

public interface zzdg<E> extends List<E> {
    boolean zza();
}
