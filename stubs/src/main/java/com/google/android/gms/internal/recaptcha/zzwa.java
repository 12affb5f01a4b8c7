/* Stand-in for play-services-recaptcha's internal enum zzwa, which is not served here: its verifier, which this stand-in does not keep (no message is parsed here). */
package com.google.android.gms.internal.recaptcha;

final class zzwa {
    static Object zzb() {
        return null;
    }
}
