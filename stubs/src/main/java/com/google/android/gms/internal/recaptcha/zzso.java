/* Stand-in for play-services-recaptcha's internal zzso (MessageLiteOrBuilder), which is not served here: the type the vendored messages name. */
package com.google.android.gms.internal.recaptcha;

public interface zzso {
}
