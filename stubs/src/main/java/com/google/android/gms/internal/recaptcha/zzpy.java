/* Stand-in for play-services-recaptcha's internal zzpy (ByteString), which is not served here: immutable bytes, zzb the empty one. */
package com.google.android.gms.internal.recaptcha;

public final class zzpy {
    public static final zzpy zzb = new zzpy(new byte[0]);

    private final byte[] bytes;

    private zzpy(byte[] bytes) {
        this.bytes = bytes;
    }
}
