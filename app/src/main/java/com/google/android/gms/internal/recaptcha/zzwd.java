/*
 * Both constructors end in the private one, which passes zzwe.zzb to zzrb.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzwd extends zzrb<zzwe, zzwd> implements zzso {
    private zzwd() {
        super(zzwe.zzb);
    }

    zzwd(zzuo constructorMarker) {
        this();
    }
}
