// Stand-in for the Mobile Vision image label (play-services-vision-image-label), which can't be had here.
// A plain value: entity id, label text and confidence.
package com.google.android.gms.vision.label;

public class ImageLabel {
    private final String mid;
    private final String label;
    private final float confidence;

    public ImageLabel(String mid, String label, float confidence) {
        this.mid = mid;
        this.label = label;
        this.confidence = confidence;
    }

    public String getMid() { return mid; }

    public String getLabel() { return label; }

    public float getConfidence() { return confidence; }
}
