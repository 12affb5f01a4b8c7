/* Stand-in for play-services-recaptcha's internal zzmb (a timestamp message), which is not served here: the type a vendored message holds. */
package com.google.android.gms.internal.recaptcha;

public final class zzmb {
}
