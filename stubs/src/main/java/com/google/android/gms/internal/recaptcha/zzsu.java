/* Stand-in for play-services-recaptcha's internal zzsu (a message Parser), which is not served here: the type the vendored messages name. */
package com.google.android.gms.internal.recaptcha;

public interface zzsu<T> {
}
