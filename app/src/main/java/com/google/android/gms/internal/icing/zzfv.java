/*
 * Passes zzfw.zzj to the zzcx superclass from either constructor; the zzfu argument is never read.
 */
package com.google.android.gms.internal.icing;

public final class zzfv extends zzcx<zzfw, zzfv> implements zzef {
    private zzfv() {
        super(zzfw.zzj);
    }

    zzfv(zzfu enumIndexMap) {
        super(zzfw.zzj);
    }
}
