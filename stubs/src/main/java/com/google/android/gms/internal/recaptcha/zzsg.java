/* Stand-in for play-services-recaptcha's internal zzsg (MapEntryLite), which is not served here: a map entry's key and value types and defaults. */
package com.google.android.gms.internal.recaptcha;

public final class zzsg<K, V> {
    final zzuh keyType;
    final K defaultKey;
    final zzuh valueType;
    final V defaultValue;

    private zzsg(zzuh keyType, K defaultKey, zzuh valueType, V defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static <K, V> zzsg<K, V> zzd(zzuh keyType, K defaultKey, zzuh valueType, V defaultValue) {
        return new zzsg<>(keyType, defaultKey, valueType, defaultValue);
    }
}
