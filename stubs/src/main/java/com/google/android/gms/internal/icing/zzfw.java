/* Stand-in for the icing (app indexing) library's shaded protobuf internal message zzfw, which is not served here: its default instance zzj. */
package com.google.android.gms.internal.icing;

public final class zzfw extends zzda<zzfw, Object> implements zzef {
    static final zzfw zzj = new zzfw();

    private zzfw() {
    }

    @Override
    protected final Object zzf(int i, Object arg0, Object arg1) {
        if (i == 4) {
            return new zzfw();
        }
        return i == 6 ? zzj : null;
    }
}
