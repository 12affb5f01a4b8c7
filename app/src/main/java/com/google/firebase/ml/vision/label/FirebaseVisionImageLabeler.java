/*
 * Holds up to three underlying labelers (cloud, on-device and AutoML) together with the cloud
 * labeler options, and closes whichever labelers are set when it is closed.
 */
package com.google.firebase.ml.vision.label;

import com.google.android.gms.internal.firebase_ml.zzrz;
import com.google.android.gms.internal.firebase_ml.zzsh;
import com.google.android.gms.internal.firebase_ml.zzsr;
import com.google.android.gms.internal.firebase_ml.zzst;
import com.google.android.gms.internal.firebase_ml.zzsx;

import java.io.Closeable;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * An image labeler that holds the on-device, cloud and AutoML labelers and closes them together.
 */
public class FirebaseVisionImageLabeler implements Closeable {

    static {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }

    @Override
    public void close() throws IOException{
        // Each field is read into a local before its null check, and a null labeler is skipped; an
        // IOException from one close propagates and leaves the labelers after it unclosed.
        zzsh cloudLabeler = this.cloudLabeler;
        if (cloudLabeler != null){
            cloudLabeler.close();
        }

        zzrz onDeviceLabeler = this.onDeviceLabeler;
        if (onDeviceLabeler != null){
            onDeviceLabeler.close();
        }

        zzsh autoMlLabeler = this.autoMlLabeler;
        if (autoMlLabeler != null){
            autoMlLabeler.close();
        }
    }

    private zzst cloudLabeler;
    private zzsr onDeviceLabeler;
    private zzsx autoMlLabeler;

    /**
     * Package-private so that ConfidenceThresholdFilter can read the minimum confidence a label
     * must meet.
     */
    FirebaseVisionCloudImageLabelerOptions options;

    /** Determines the type of image labeler. */
    @Retention(RetentionPolicy.CLASS)
    public @interface ImageLabelerType {}
}
