// Stand-in for the reCAPTCHA action type (play-services-recaptcha), which can't be had here.
package com.google.android.gms.recaptcha;

public class RecaptchaActionType {
    final String name;

    public RecaptchaActionType(String name) { this.name = name; }
}
