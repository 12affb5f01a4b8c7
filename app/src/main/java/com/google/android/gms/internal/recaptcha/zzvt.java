/*
 * Builder for zzvu that writes its int and long fields through zzvu's static setters.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvt extends zzrb<zzvu, zzvt> implements zzso {
    private zzvt() {
        super(zzvu.zzb);
    }

    public final zzvt zza(int value) {
        // While the inherited zzb flag is set, zzo() runs first and the flag clears, so later
        // setters skip it.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        zzvu.access$7000((zzvu) this.zza, value);
        return this;
    }

    public final zzvt zzb(long value) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        zzvu.access$7600((zzvu) this.zza, value);
        return this;
    }

    // Used by zzvu to create new builders.
    zzvt(zzvk marker) {
        super(zzvu.zzb);
    }
}
