/*
 * Both constructors end in the private one, which passes zzwg.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwf extends zzrb<zzwg, zzwf> implements zzso {
    private zzwf() {
        super(zzwg.zzb);
    }

    zzwf(zzuo constructorMarker) {
        this();
    }
}
