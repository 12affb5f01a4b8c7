/*
 * Either constructor hands zzga.zzi to the superclass; zzga creates instances through the package
 * constructor with a null argument.
 */
package com.google.android.gms.internal.icing;

public final class zzfz extends zzcx<zzga, zzfz> implements zzef {
    private zzfz() {
        super(zzga.zzi);
    }

    zzfz(zzfu enumIndexMap) {
        super(zzga.zzi);
    }
}
