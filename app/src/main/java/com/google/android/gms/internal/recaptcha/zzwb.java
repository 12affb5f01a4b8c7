/*
 * Both constructors end in the private one, which passes zzwc.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwb extends zzrb<zzwc, zzwb> implements zzso {
    private zzwb() {
        super(zzwc.zzb);
    }

    zzwb(zzuo constructorMarker) {
        this();
    }
}
