// Stand-in for the reCAPTCHA entry point (play-services-recaptcha), which can't be had here.
package com.google.android.gms.recaptcha;

import android.content.Context;

public class Recaptcha {
    public static RecaptchaClient getClient(Context context) { return new RecaptchaClient(); }
}
