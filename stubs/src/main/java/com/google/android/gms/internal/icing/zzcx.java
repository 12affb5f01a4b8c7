/* Stand-in for the icing (app indexing) library's shaded protobuf internal zzcx (GeneratedMessageLite.Builder), which is not served here: the members the vendored icing builders call. */
package com.google.android.gms.internal.icing;

public abstract class zzcx<M extends zzda, B> implements zzef {
    /** The message being built. */
    protected M zza;
    /** Whether zza was handed out by a build; this stand-in builds nothing, so it stays false. */
    protected boolean zzb;

    @SuppressWarnings("unchecked")
    protected zzcx(M defaultInstance) {
        this.zza = (M) defaultInstance.zzf(4, null, null);
    }

    /** Copy-on-write after a build: nothing is ever built here, so zza is already private to this builder. */
    protected void zzg() {
    }
}
