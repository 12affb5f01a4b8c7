package com.google.firebase.ml.vision.objects;

import com.google.android.gms.internal.firebase_ml.zzsh;

import java.util.HashMap;
import java.util.List;

/**
 * Object detector that produces a list of {@link FirebaseVisionObject}.
 */
@Deprecated
public class FirebaseVisionObjectDetector extends zzsh<List<FirebaseVisionObject>> {
    static {
        // The map is created and discarded immediately.
        new HashMap<>();
    }

    protected FirebaseVisionObjectDetector() {
        // Passes null for both arguments of the zzsh constructor.
        super(null, null );
    }

}
