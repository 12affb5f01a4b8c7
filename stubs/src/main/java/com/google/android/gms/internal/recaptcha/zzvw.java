/* Stand-in for play-services-recaptcha's internal enum zzvw (the client platform), which is not served here: no number is known, so every number reads as UNRECOGNIZED. */
package com.google.android.gms.internal.recaptcha;

public enum zzvw {
    UNRECOGNIZED;

    public static zzvw zzb(int number) {
        return null;
    }
}
