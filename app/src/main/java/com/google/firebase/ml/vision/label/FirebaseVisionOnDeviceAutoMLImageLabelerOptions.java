package com.google.firebase.ml.vision.label;

import com.google.android.gms.common.internal.Objects;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLLocalModel;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Options for an on device image labeler using an AutoML model.
 */

@Deprecated
@Immutable
public class FirebaseVisionOnDeviceAutoMLImageLabelerOptions {
    /**
     * Configures the AutoML based on device image labeler options.
     */
    public static class Builder{}

    /**
     * Not final and set nowhere here, so it keeps the float default of 0.0f unless assigned
     * elsewhere.
     */
    private float confidenceThreshold;

    /**
     * @return the confidence threshold.
     */
    public final float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    /** The local model. */
    @Nullable
    private FirebaseAutoMLLocalModel localModel;

    /** The remote model. */
    @Nullable
    private FirebaseAutoMLRemoteModel remoteModel;

    /**
     * The local model field.
     */
    public final FirebaseAutoMLLocalModel getLocalModel() {
        // May return null, as the field is marked nullable.
        return localModel;
    }

    /**
     * The remote model field.
     */
    public final FirebaseAutoMLRemoteModel getRemoteModel() {
        return remoteModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Different type
        if (!(o instanceof FirebaseVisionOnDeviceAutoMLImageLabelerOptions)){
            return false;
        }

        FirebaseVisionOnDeviceAutoMLImageLabelerOptions that = (FirebaseVisionOnDeviceAutoMLImageLabelerOptions) o;

        // Equal only when the threshold and both models match; either model may be null on both
        // sides.
        return (Float.compare(confidenceThreshold, that.confidenceThreshold) == 0)
                && (Objects.equal(localModel, that.localModel))
                && (Objects.equal(remoteModel, that.remoteModel));
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals so the hash code agrees with it.
        return Objects.hashCode(confidenceThreshold, localModel, remoteModel);
    }
}
