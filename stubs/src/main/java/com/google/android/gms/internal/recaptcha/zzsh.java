/* Stand-in for play-services-recaptcha's internal zzsh (MapFieldLite), which is not served here: a map that tells whether it may be changed; zza() the empty one, zzb() a changeable copy. */
package com.google.android.gms.internal.recaptcha;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzsh<K, V> extends LinkedHashMap<K, V> {
    private boolean mutable;

    private zzsh(boolean mutable) {
        this.mutable = mutable;
    }

    public static <K, V> zzsh<K, V> zza() {
        return new zzsh<>(false);
    }

    public final zzsh<K, V> zzb() {
        zzsh<K, V> copy = new zzsh<>(true);
        copy.putAll(this);
        return copy;
    }

    public final boolean zze() {
        return mutable;
    }
}
