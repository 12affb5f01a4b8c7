/*
 * Both constructors end in the private one, which passes zzvs.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvr extends zzrb<zzvs, zzvr> implements zzso {
    private zzvr() {
        super(zzvs.zzb);
    }

    zzvr(zzuo constructorMarker) {
        this();
    }
}
