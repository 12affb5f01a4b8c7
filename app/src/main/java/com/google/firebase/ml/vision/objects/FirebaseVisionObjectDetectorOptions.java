package com.google.firebase.ml.vision.objects;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Configurable options for object detection / classification.
 *
 * By default, the detector mode is 1, object classification is not enabled
 * and multiple object detection is disabled.
 */

@Deprecated
public class FirebaseVisionObjectDetectorOptions {

    /** Detector mode. */
    @Retention(RetentionPolicy.CLASS)
    public @interface DetectorMode {}

    /** Defines the mode in which object detection will be performed. */
    @DetectorMode
    private final int detectorMode;

    /**
     * Whether object classification is enabled.
     */
    private final boolean classificationEnabled;

    /**
     * Whether multiple object detection is enabled.
     */
    private final boolean multipleObjectsEnabled;


    /**
     * Parameter order is mode, multiple objects, classification, which differs from the field
     * order in equals and hashCode; callers must pass the two booleans in this order.
     */
    private FirebaseVisionObjectDetectorOptions(@DetectorMode int detectorMode,
                                                boolean multipleObjectsEnabled,
                                                boolean classificationEnabled) {
        this.detectorMode = detectorMode;
        this.multipleObjectsEnabled = multipleObjectsEnabled;
        this.classificationEnabled = classificationEnabled;
    }

    /** Returns the object detection mode. */
    @DetectorMode
    public final int getDetectorMode(){
        return detectorMode;
    }

    /** Returns the object classification configuration.*/
    public final boolean getClassificationEnabled(){
        return classificationEnabled;
    }

    /** Returns the multiple object detection configuration. */
    public final boolean getMultipleObjectsEnabled(){
        return multipleObjectsEnabled;
    }

    @Override
    public boolean equals(Object o) {
        // equals same object in Java
        if (o == this) {
            return true;
        }

        if (!(o instanceof FirebaseVisionObjectDetectorOptions)) {
            return false;
        }
        FirebaseVisionObjectDetectorOptions objectDetectorOptions =
                (FirebaseVisionObjectDetectorOptions) o;
        // Compares all three settings; two options built with the same builder values are equal.
        return objectDetectorOptions.detectorMode == detectorMode
                && objectDetectorOptions.classificationEnabled == classificationEnabled
                && objectDetectorOptions.multipleObjectsEnabled == multipleObjectsEnabled;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields compared in equals, keeping the two consistent.
        return Objects.hashCode(detectorMode, classificationEnabled, multipleObjectsEnabled);
    }

    /**
     * Builder for {@link FirebaseVisionObjectDetectorOptions}
     */
    public static class Builder {
        /**
         * Mode defaults to 1, with multiple objects and classification off, unless changed before
         * build.
         */
        @DetectorMode
        private int detectorMode = 1;
        private boolean multipleObjectsEnabled = false;
        private boolean classificationEnabled = false;

        @NonNull
        public FirebaseVisionObjectDetectorOptions build(){
            // The booleans are passed in the constructor's order, multiple objects before
            // classification; swapping them would silently exchange the two settings.
            return new FirebaseVisionObjectDetectorOptions(
                    detectorMode, multipleObjectsEnabled, classificationEnabled);
        }
    }
}
