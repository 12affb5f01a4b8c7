/*
 * Both constructors end in the private one, which passes zzwi.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwh extends zzrb<zzwi, zzwh> implements zzso {
    private zzwh() {
        super(zzwi.zzb);
    }

    zzwh(zzuo constructorMarker) {
        this();
    }
}
