package com.google.firebase.ml.vision.label;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzkv;
import com.google.android.gms.internal.firebase_ml.zzmt;
import com.google.android.gms.internal.firebase_ml.zzry;
import com.google.android.gms.vision.label.ImageLabel;
import com.google.firebase.ml.vision.automl.internal.zzl;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Label associated with an image: a description, an entity ID and a confidence score.
 */
@Immutable
public class FirebaseVisionImageLabel {
    private final String mid;

    /**
     * Returns the entity ID of the label, or {@code null} when none is available.
     */
    @Nullable
    public String getMid() {
        return mid;
    }

    /**
     * Returns the confidence score of the label, clamped to the range 0.0f to 1.0f.
     */
    public float getConfidence() {
        return confidence;
    }

    // Description text of the label.
    @NonNull
    public String getDescription() {
        return description;
    }

    private final String description;

    private final float confidence;

    @Override
    public boolean equals(Object o) {
        if(o == this){
            return true;
        }
        if(!(o instanceof FirebaseVisionImageLabel)){
            return false;
        }

        FirebaseVisionImageLabel other = (FirebaseVisionImageLabel) o;
        // Reads the other label through its getters; Objects.equal treats two null mids as equal.
        return (Objects.equal(mid, other.getMid()))
                && (Objects.equal(description, other.getDescription()))
                && (Float.compare(confidence, other.getConfidence()) == 0);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mid, description, confidence);
    }

    public FirebaseVisionImageLabel(@NonNull ImageLabel imageLabel){
        this(imageLabel.getLabel(), imageLabel.getConfidence(), imageLabel.getMid());
    }

    /** Converts the given protobuf to a label; returns null when the protobuf is null. */
    @Nullable
    public static FirebaseVisionImageLabel fromProto(@Nullable zzkv proto){
        if(proto == null){
            return null;
        }else {
            // The confidence from the protobuf goes through zzry.zza before use; the constructor
            // still clamps the result.
            float info = zzry.zza(proto.zzix());
            String label = proto.getDescription();
            String id = proto.getMid();

            return new FirebaseVisionImageLabel(label, info, id);
        }
    }

    /**
     * Return a {@link FirebaseVisionImageLabel} constructed from the given parcel.
     * @param label must not be null.
     * @hide
     */
    public static FirebaseVisionImageLabel fromParcel(@NonNull zzl label){
        // Fails with a NullPointerException carrying this message before any field of the parcel
        // is read.
        Preconditions.checkNotNull(label, "Returned image label parcel can not be null");
        String lableStr = label.b;
        float labelConfi = label.c;
        String  id = label.a;

        return new FirebaseVisionImageLabel(lableStr, labelConfi, id);
    }

    @VisibleForTesting
    private FirebaseVisionImageLabel(@Nullable String label, float confi, @Nullable String id){
        // The description comes from zzmt.zzbb applied to the label, which may be null, so the
        // label itself is not checked here.
        description = zzmt.zzbb(label);
        mid = id;
        // 신뢰도를 0.0f ~ 1.0f 범위로 제한한다.
        if(Float.compare(confi, 0f) < 0){
           confi = 0.0f;
        }else if(Float.compare(confi, 1f) > 0){
           confi = 1.0f;
        }
         confidence = confi;
    }
}
