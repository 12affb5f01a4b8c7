/* Stand-in for play-services-recaptcha's internal zzuo (the marker its builders' package constructors take), which is not served here. */
package com.google.android.gms.internal.recaptcha;

public final class zzuo {
    private zzuo() {
    }
}
