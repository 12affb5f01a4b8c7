/* Stand-in for play-services-recaptcha's internal zzrb (GeneratedMessageLite.Builder), which is not served here: the members the vendored builders call. */
package com.google.android.gms.internal.recaptcha;

public abstract class zzrb<M extends zzrg<M, B>, B extends zzrb<M, B>> implements zzso {
    /** The message being built. */
    protected M zza;
    /** Whether zza was handed out by a build; this stand-in builds nothing, so it stays false. */
    protected boolean zzb;

    @SuppressWarnings("unchecked")
    protected zzrb(M defaultInstance) {
        this.zza = (M) defaultInstance.zzh(4, null, null);
    }

    /** Copy-on-write after a build: nothing is ever built here, so zza is already private to this builder. */
    protected void zzo() {
    }
}
