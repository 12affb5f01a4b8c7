/*
 * Carries a reCAPTCHA handle, an action and an SDK version string across a Parcel under
 * SafeParcelable field ids 1 to 3. The constructor stores the three values as given, and
 * writeToParcel writes them in id order inside one object header. CREATOR, a zzw instance, is the
 * Parcelable entry point used on the reading side.
 */
package com.google.android.gms.internal.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

@SafeParcelable.Class(creator = "ExecuteParamsCreator")
public final class zzv extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzv> CREATOR = new zzw();
    @SafeParcelable.Field(getter = "getRecaptchaHandle", id = 1)
    private final RecaptchaHandle zza;
    @SafeParcelable.Field(getter = "getRecaptchaAction", id = 2)
    private final RecaptchaAction zzb;
    @SafeParcelable.Field(defaultValue = "16.0.0", getter = "getSdkVersion", id = 3)
    private final String zzc;

    @SafeParcelable.Constructor
    public zzv(@SafeParcelable.Param(id = 1) RecaptchaHandle recaptchaHandle2, @SafeParcelable.Param(id = 2) RecaptchaAction recaptchaAction2, @SafeParcelable.Param(id = 3) String str) {
        this.zza = recaptchaHandle2;
        this.zzb = recaptchaAction2;
        this.zzc = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the header's start position, which finishObjectHeader needs to
        // record the written length, so every field write must sit between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false for writeNull means a null value is skipped instead of being written as an
        // explicit null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.zzb, i, false);
        SafeParcelWriter.writeString(parcel, 3, this.zzc, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
