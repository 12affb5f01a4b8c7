package com.google.firebase.ml.vision.objects;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.ml.vision.objects.internal.zzj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.concurrent.Immutable;

/** Inference results for a detected object.
 * 1. INT : tracking Id
 * 2. FLOAT : confidence
 * 3. CATEGORY : category
 */

@Immutable
@Deprecated
public class FirebaseVisionObject {

    /** Object category */
    @Retention(RetentionPolicy.CLASS)
    public @interface Category{}

    @Category
    private final int category;

    private final Integer trackingId;

    private final Float confidence;

    /** @hide */
    public FirebaseVisionObject(@NonNull zzj object){
        // Checked before the bounding array is read, so a null parcel fails here with this
        // message.
        Preconditions.checkNotNull(object, "Returned Object Detector Parcel can not be null");
        // 오브젝트가 null 이어서는.안된다.

        int[] bounding = object.a;
        // The bounding box must have exactly four coordinates.
        Preconditions.checkArgument(bounding.length == 4);
        int bounding_position_x = bounding[0];
        int bounding_position_y = bounding[1];
        // The third and fourth entries are right and bottom edges, not width and height, as Rect
        // takes them: [10, 20, 50, 80] gives a box 40 wide and 60 high.
        int bounding_x_plus_width = bounding[2];
        int bounding_y_plus_height = bounding[3];
        // The Rect is local and not stored, so the object keeps no bounding box.
        Rect pick = new Rect(bounding_position_x, bounding_position_y, bounding_x_plus_width, bounding_y_plus_height);

        // Tracking ID and confidence are boxed and may be null, hence the nullable getters.
        trackingId = object.b;
        confidence = object.c;
        category = object.e;
    }

    /**
     * Returns the classification category of the object.
     */
    @Category
    public int getCategory(){
        return category;
    }

    /**
     * Returns the confidence of the object, or null.
     */
    @Nullable
    public Float getConfidence(){
        return confidence;
    }

    /**
     * Returns the tracking ID of the object, or null.
     */
    @Nullable
    public Integer getTrackingId(){
        return trackingId;
    }

}
