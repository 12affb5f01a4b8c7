// Stand-in for the Credentials API's credential (play-services-auth), which can't be had here.
// Only the id a hint or saved credential carries (e.g. the picked phone number) is kept.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public class Credential implements Parcelable {
    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel in) { return new Credential(in.readString()); }

        @Override
        public Credential[] newArray(int size) { return new Credential[size]; }
    };

    private final String id;

    public Credential(String id) { this.id = id; }

    public String getId() { return id; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(id); }
}
