/*
 * Both constructors end in the private one, which passes zzvo.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvn extends zzrb<zzvo, zzvn> implements zzso {
    private zzvn() {
        super(zzvo.zzb);
    }

    zzvn(zzuo constructorMarker) {
        this();
    }
}
