// Stand-in for the reCAPTCHA action (play-services-recaptcha), which can't be had here.
package com.google.android.gms.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

public class RecaptchaAction implements Parcelable {
    public static final Creator<RecaptchaAction> CREATOR = new Creator<RecaptchaAction>() {
        @Override
        public RecaptchaAction createFromParcel(Parcel in) { return new RecaptchaAction(new RecaptchaActionType(in.readString())); }

        @Override
        public RecaptchaAction[] newArray(int size) { return new RecaptchaAction[size]; }
    };

    private final RecaptchaActionType action;

    public RecaptchaAction(RecaptchaActionType action) { this.action = action; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(action.name); }
}
