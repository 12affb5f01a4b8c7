/* Stand-in for the icing (app indexing) library's shaded protobuf internal zzcz (the message operations, MethodToInvoke), which is not served here: their numbers 1 to 7. */
package com.google.android.gms.internal.icing;

public final class zzcz {
    public static int[] zza() {
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }
}
