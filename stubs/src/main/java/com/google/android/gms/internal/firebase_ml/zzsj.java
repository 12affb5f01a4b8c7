/* Stand-in for firebase-ml's internal zzsj (the image metadata parcel: width, height, rotation, format), which is not served here. */
package com.google.android.gms.internal.firebase_ml;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzsj implements Parcelable {
    public static final Parcelable.Creator<zzsj> CREATOR = new Parcelable.Creator<zzsj>() {
        @Override
        public zzsj createFromParcel(Parcel in) {
            return new zzsj(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public zzsj[] newArray(int size) {
            return new zzsj[size];
        }
    };

    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public zzsj(int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        dest.writeInt(format);
    }
}
