/* Stand-in for firebase-ml's internal zzkv (a cloud label annotation), which is not served here: its description, entity id and score. */
package com.google.android.gms.internal.firebase_ml;

public final class zzkv {
    private final String description;
    private final String mid;
    private final Float score;

    public zzkv(String description, String mid, Float score) {
        this.description = description;
        this.mid = mid;
        this.score = score;
    }

    public final String getDescription() {
        return description;
    }

    public final String getMid() {
        return mid;
    }

    public final Float zzix() {
        return score;
    }
}
