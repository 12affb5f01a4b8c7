package com.google.firebase.ml.vision.label;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;

import javax.annotation.concurrent.Immutable;

/**
 * Options for a cloud based image labeler.
 */
@Immutable
public class FirebaseVisionCloudImageLabelerOptions {

    private final float confidenceThreshold;

    private final boolean useStableModel;

    /**
     * Private so instances come only from the Builder; values are stored as given with no range
     * check.
     */
    private FirebaseVisionCloudImageLabelerOptions(float confidenceThreshold, boolean useStableModel){
        this.confidenceThreshold = confidenceThreshold;
        this.useStableModel = useStableModel;
    }

    /**
     * @return the minimum confidence threshold for accepted labels.
     */
    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    @Override
    public boolean equals(Object o) {
        // Same object.
        if (o == this) {
            return true;
        }

        // Different type.
        if (!(o instanceof FirebaseVisionCloudImageLabelerOptions)){
            return false;
     }
     FirebaseVisionCloudImageLabelerOptions that = (FirebaseVisionCloudImageLabelerOptions) o;

     // Float.compare rather than == so that two NaN thresholds count as equal and 0.0f and -0.0f
     // do not, matching what hashCode sees.
     return (Float.compare(this.confidenceThreshold, that.confidenceThreshold) == 0)
             && (this.useStableModel == that.useStableModel);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal options always share a hash code.
        return Objects.hashCode(confidenceThreshold, useStableModel);
    }

    /**
     * Builder class for cloud based image labeling options.
     * The confidence threshold defaults to 0.5 and the stable model is off by default.
     */
    public static class Builder{
        /**
         * Default threshold of 0.5f is used unless the builder changes it; build passes both
         * fields through unchanged.
         */
        private float confidenceThreshold = 0.5f;
        private boolean useStableModel = false;

        @NonNull
        public FirebaseVisionCloudImageLabelerOptions build(){
            return new FirebaseVisionCloudImageLabelerOptions(
                    confidenceThreshold, useStableModel);
        }
    }
}
