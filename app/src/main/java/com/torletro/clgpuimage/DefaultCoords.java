/*
 * Gives texture coordinates for a quad's four vertices as (u, v) pairs for a chosen rotation and
 * optional flips. getCoords picks a table and clones it before flipping, so callers get a fresh
 * array and the private tables keep their values.
 */
package com.torletro.clgpuimage;

/**
 * Texture coordinates for the four corners of a quad, unrotated, and their rotated and flipped
 * forms.
 */
public final class DefaultCoords {

    public static final float[] coords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    private static final float[] ROTATED_90 = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    private static final float[] ROTATED_180 = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    private static final float[] ROTATED_270 = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    private DefaultCoords() {
    }

    public static float[] getCoords(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        final float[] rotated;
        switch (rotation) {
            case ROTATION_90:
                rotated = ROTATED_90;
                break;
            case ROTATION_180:
                rotated = ROTATED_180;
                break;
            case ROTATION_270:
                rotated = ROTATED_270;
                break;
            // Any other rotation, including none, uses the unrotated table; a null rotation throws
            // NullPointerException at the switch.
            default:
                rotated = coords;
                break;
        }
        final float[] result = rotated.clone();
        for (int i = 0; i < result.length; i += 2) {
            // Flips mirror within 0..1. For example, with ROTATION_90 and flipHorizontal, the
            // first pair (1, 1) becomes (0, 1).
            if (flipHorizontal) {
                result[i] = 1.0f - result[i];
            }
            if (flipVertical) {
                result[i + 1] = 1.0f - result[i + 1];
            }
        }
        return result;
    }
}
