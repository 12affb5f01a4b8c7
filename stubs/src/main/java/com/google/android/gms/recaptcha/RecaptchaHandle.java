// Stand-in for the reCAPTCHA handle (play-services-recaptcha), which can't be had here.
package com.google.android.gms.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

public class RecaptchaHandle implements Parcelable {
    public static final Creator<RecaptchaHandle> CREATOR = new Creator<RecaptchaHandle>() {
        @Override
        public RecaptchaHandle createFromParcel(Parcel in) { return new RecaptchaHandle(in.readString()); }

        @Override
        public RecaptchaHandle[] newArray(int size) { return new RecaptchaHandle[size]; }
    };

    private final String siteKey;

    RecaptchaHandle(String siteKey) { this.siteKey = siteKey; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(siteKey); }
}
