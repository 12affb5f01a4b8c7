/* Stand-in for firebase-ml-vision's internal zzj (a detected object parcel), which is not served here: bounds, tracking id, confidence and category. */
package com.google.firebase.ml.vision.objects.internal;

public final class zzj {
    public final int[] a;
    public final Integer b;
    public final Float c;
    public final int e;

    public zzj(int[] a, Integer b, Float c, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
