// Stand-in for the reCAPTCHA result (play-services-recaptcha), which can't be had here.
package com.google.android.gms.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

public class RecaptchaResultData implements Parcelable {
    public static final Creator<RecaptchaResultData> CREATOR = new Creator<RecaptchaResultData>() {
        @Override
        public RecaptchaResultData createFromParcel(Parcel in) { return new RecaptchaResultData(in.readString()); }

        @Override
        public RecaptchaResultData[] newArray(int size) { return new RecaptchaResultData[size]; }
    };

    private final String tokenResult;

    RecaptchaResultData(String tokenResult) { this.tokenResult = tokenResult; }

    public String getTokenResult() { return tokenResult; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(tokenResult); }
}
