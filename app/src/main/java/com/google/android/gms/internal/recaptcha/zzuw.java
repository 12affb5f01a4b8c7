/*
 * Both constructors end in the private one, which passes zzux.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzuw extends zzrb<zzux, zzuw> implements zzso {
    private zzuw() {
        super(zzux.zzb);
    }

    zzuw(zzuo constructorMarker) {
        this();
    }
}
