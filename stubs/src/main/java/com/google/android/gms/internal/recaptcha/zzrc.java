/* Stand-in for play-services-recaptcha's internal zzrc (the parser made from a default instance), which is not served here: this stand-in parses nothing. */
package com.google.android.gms.internal.recaptcha;

public class zzrc<T> implements zzsu<T> {
    private final T defaultInstance;

    public zzrc(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
