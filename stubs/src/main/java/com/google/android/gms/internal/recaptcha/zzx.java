/* Stand-in for play-services-recaptcha's internal zzx (the execute result parcel), which is not served here: the result data its creator zzy reads. */
package com.google.android.gms.internal.recaptcha;

import com.google.android.gms.recaptcha.RecaptchaResultData;

public final class zzx {
    final RecaptchaResultData zza;

    public zzx(RecaptchaResultData zza) {
        this.zza = zza;
    }
}
