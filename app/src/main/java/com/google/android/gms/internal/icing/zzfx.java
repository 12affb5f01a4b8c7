/*
 * Either constructor hands zzfy.zzl to the zzcx superclass; the zzfu argument is ignored.
 */
package com.google.android.gms.internal.icing;

public final class zzfx extends zzcx<zzfy, zzfx> implements zzef {
    private zzfx() {
        super(zzfy.zzl);
    }

    zzfx(zzfu enumIndexMap) {
        super(zzfy.zzl);
    }
}
