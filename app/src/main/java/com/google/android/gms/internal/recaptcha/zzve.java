/*
 * Both constructors end in the private one, which passes zzvf.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzve extends zzrb<zzvf, zzve> implements zzso {
    private zzve() {
        super(zzvf.zzb);
    }

    zzve(zzuo constructorMarker) {
        this();
    }
}
