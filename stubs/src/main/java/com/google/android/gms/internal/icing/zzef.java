/* Stand-in for the icing (app indexing) library's shaded protobuf internal zzef (MessageLiteOrBuilder), which is not served here: the type the vendored icing messages name. */
package com.google.android.gms.internal.icing;

public interface zzef {
}
