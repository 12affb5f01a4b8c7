/*
 * Both constructors end in the private one, which passes zzvd.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvc extends zzrb<zzvd, zzvc> implements zzso {
    private zzvc() {
        super(zzvd.zzb);
    }

    zzvc(zzuo constructorMarker) {
        this();
    }
}
