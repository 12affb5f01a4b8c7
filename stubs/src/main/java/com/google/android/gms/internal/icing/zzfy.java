/* Stand-in for the icing (app indexing) library's shaded protobuf internal message zzfy, which is not served here: its default instance zzl. */
package com.google.android.gms.internal.icing;

public final class zzfy extends zzda<zzfy, Object> implements zzef {
    static final zzfy zzl = new zzfy();

    private zzfy() {
    }

    @Override
    protected final Object zzf(int i, Object arg0, Object arg1) {
        if (i == 4) {
            return new zzfy();
        }
        return i == 6 ? zzl : null;
    }
}
