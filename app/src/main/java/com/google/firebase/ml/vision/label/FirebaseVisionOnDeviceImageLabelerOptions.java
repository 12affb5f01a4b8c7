/*
 * Holds one confidence threshold for on-device labeling, built through a nested builder and
 * convertible to a protobuf message by toProto; equality and hashing depend only on that
 * threshold.
 */
package com.google.firebase.ml.vision.label;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zznq;
import com.google.android.gms.internal.firebase_ml.zzxh;

import javax.annotation.concurrent.Immutable;

/**
 * Options for on-device image labelers.
 * 기본 신뢰 수준은 0.5임.
 */
@Deprecated
@Immutable
public class FirebaseVisionOnDeviceImageLabelerOptions {

    /**
     * Builder class for on device image labeling options.
     */
    public static class Builder{
         /**
          * Copied into every options object that build() creates, so the threshold is 0.5f unless
          * this field changes first.
          */
         private float confidenceThreshold = 0.5f;

        @NonNull
        public FirebaseVisionOnDeviceImageLabelerOptions build() {
            return new FirebaseVisionOnDeviceImageLabelerOptions(confidenceThreshold);
        }
    }

    private final float confidenceThreshold;

    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    private FirebaseVisionOnDeviceImageLabelerOptions(float confidenceThreshold){
        this.confidenceThreshold = confidenceThreshold;
    }

    @Override
    public boolean equals(Object o) {
        // Same object;
        if (o == this) {
            return true;
        }

        // Different type;
        if(!(o instanceof FirebaseVisionOnDeviceImageLabelerOptions)){
            return false;
        }

        FirebaseVisionOnDeviceImageLabelerOptions that = (FirebaseVisionOnDeviceImageLabelerOptions) o;

        // Plain == is used, so 0.0f and -0.0f count as equal and a NaN threshold never equals
        // another.
        return (this.confidenceThreshold == that.confidenceThreshold);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(confidenceThreshold);
    }

    /**
     * Converts the on device image labeler options to a protobuf.
     * @hide
     */
    public final zznq.zzat toProto() {
        // Starts from zznq.zzat.zznj(), stores the threshold with zzp and finishes with zzvn; the
        // result is then cast back to zznq.zzat.
        return (zznq.zzat)((zzxh)zznq.zzat.zznj()
                .zzp(this.confidenceThreshold)
                .zzvn());
    }
}
