/*
 * Loads an effect's eye masks as raw 8-bit alpha arrays and exposes fixed reference points for the
 * built-in model. The constructor asks the engine for the effect's masks and groupMasksByPosition
 * keeps one mask per position. loadMaskBitmap then decodes and crops each mask, and toAlphaBytes
 * flattens it into maskImages. Afterwards fillMissingImages gives every empty slot a zeroed array,
 * and a report is logged if it had to.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Bitmaps;
import com.renvivel.common.utility.ImageUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.makeupcam.utility.BitmapUtils;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.Mask;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class EyeModel {
    /**
     * referencePoints and MODEL point to the same array, so a change made through either name
     * shows through the other. The points span 174.5 pixels from left to right (142 to 316.5) and
     * 74.5 from top to bottom (106.5 to 181).
     */
    public static final PointF[] referencePoints;
    /** The built-in eye model: its reference points, the masks being 450x300. */
    public static final Object[] MODEL;
    static final BitmapFactory.Options decodeOptions;

    static {
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.ALPHA_8;

        //Default
        referencePoints = new PointF[4];
        referencePoints[0] = new PointF(142.0f, 143.5f); // left
        referencePoints[1] = new PointF(229.0f, 106.5f); // top
        referencePoints[2] = new PointF(316.5f, 143.5f); // right
        referencePoints[3] = new PointF(229.0f, 181.0f); // bottom
        MODEL = referencePoints;
    }

    /**
     * One byte per pixel, stored row after row with no padding; slots are assigned by loadMasks.
     */
    public byte[][] maskImages;

    /**
     * Uses the application-wide context from PfCommons and loads the masks at once, so the
     * constructor decodes the bitmaps on the calling thread.
     */
    public EyeModel(LiveSettingCtrl  engine, String effectId) {
        Context context = PfCommons.getContext();
        loadMasks(context, engine, effectId);
    }


    static Bitmap loadMaskBitmap(final Context context, Mask mask) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half width and half height, and ALPHA_8 keeps one byte per
        // pixel. A load that fails returns null.
        options.inSampleSize = 2;
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;

        Bitmap result = BitmapUtils.loadBitmapWithOptions(context, mask.getImageSrc(), options);
        if (result != null) {
            // Any size other than 450x300 is cropped to 450x300. An image 325 high is cropped at
            // offset (0, 25), and every other size at (0, 0). A bitmap already 450x300 is returned
            // as decoded.
            if (result.getWidth() != 450 || result.getHeight() != 300) {
                if (result.getHeight() == 325) {
                    result = Bitmaps.cropAndTransform(result, 0, 25, 450, 300, null, true);
                } else {
                    result = Bitmaps.cropAndTransform(result, 0, 0, 450, 300, null, true);
                }
            }
            return result;
        }

        return null;
    }

    /**
     * If {@link Mask.Position#UPPER} exists, {@link Mask.Position#NONE} will be ignored.
     */
    public static Collection<Mask> groupMasksByPosition(List<Mask> masks) {
        // The EnumMap holds one mask per position, so a later mask with the same position replaces
        // an earlier one, and masks with any other position are dropped. Values come back in the
        // enum's declaration order. For example, [NONE, UPPER, LOWER] yields only UPPER and LOWER.
        final Map<Mask.Position, Mask> map = new EnumMap<>(Mask.Position.class);
        for (Mask mask : masks) {
            switch (mask.getPosition()) {
                case UPPER:
                case LOWER:
                case NONE:
                    map.put(mask.getPosition(), mask);
                    break;
            }
        }
        if (map.containsKey(Mask.Position.UPPER) && map.containsKey(Mask.Position.NONE)) {
            map.remove(Mask.Position.NONE);
        }
        return map.values();
    }

    private void allocateImages(int count) {
        maskImages = new byte[count][];
    }

    /**
     * Loads the alpha data of the effect's masks into {@link #maskImages}:
     * upper or unpositioned masks at index 0, lower masks at index 1.
     */
    private void loadMasks(Context context, LiveSettingCtrl engine, String effectId) {
        Collection<Mask> masks = groupMasksByPosition(engine.getMasks(effectId));
        // Grouping leaves one mask per kept position, so each grouped mask gets a slot, up to two.
        allocateImages(Math.min(masks.size(), 2));
        for (Mask mask : masks) {
            int index; // 0 for upper, 1 for lower
            switch (mask.getPosition()) {
                case UPPER:
                    index = 0;
                    break;
                case LOWER:
                    index = 1;
                    break;
                case NONE: // without position specified
                    index = 0;
                    break;
                default:
                    Log.e("EyeModel", "Unexpected position: " + mask.getPosition());
                    continue;
            }
            Bitmap bm = loadMaskBitmap(context, mask);
            if (bm != null) {
                // Only the alpha channel is kept. The decoded bitmap is recycled right after
                // extraction, so it must not be used past this point.
                Bitmap alpha = bm.extractAlpha();
                ImageUtils.recycle(bm);
                getImages()[index] = toAlphaBytes(alpha);
            }
        }

        // Slots left null because a bitmap failed to load get transparent data. The failure is
        // reported with the effect id and the masks rather than thrown, so construction still
        // completes.
        boolean success = fillMissingImages();
        if (!success) {
            Log.report("EyeModel", new CorruptMasksException(effectId, masks));
        }
    }

    public static byte[] toAlphaBytes(Bitmap bitmap) {
        Objects.requireNonNullWithMessage(bitmap, "bitmap is null!!!");

        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        final int stride = bitmap.getRowBytes();

        // Rejects only a bitmap that is not ALPHA_8 and whose stride divided by its width, in
        // integer division, is not 1. For example, an ARGB_8888 bitmap 450 wide with stride 1800
        // gives a ratio of 4 and throws.
        if (bitmap.getConfig() != Bitmap.Config.ALPHA_8 && stride / w != 1) {
            throw new IllegalArgumentException("Unsupported bitmap!!!" + " config=" + bitmap.getConfig() + ", stride=" + stride + ", width=" + w);
        }
        // copyPixelsToBuffer writes every row with its stride padding, so the buffer needs
        // stride*h bytes.
        ByteBuffer buffer = ByteBuffer.allocate(stride * h);
        bitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();

        // When rows carry no padding, the buffer's array is returned directly. Otherwise only the
        // first w bytes of each row are copied. With w=450 and stride=452, row i moves from offset
        // 452*i to 450*i, giving 135000 bytes for 300 rows.
        if (w == stride) {
            return array;
        }

        byte[] output = new byte[w * h];
        for (int i = 0; i < h; i++) {
            System.arraycopy(array, i * stride, output, i * w, w);
        }
        return output;
    }

    private byte[][] getImages() {
        return maskImages;
    }

    /**
     * Fill the null image with a transparent image.
     * @return false if any image was unassigned.
     */
    private boolean fillMissingImages() {
        boolean success = true;
        for (int i = 0; i < getImages().length; i++) {
            if (getImages()[i] == null) {
                Log.warn("EyeModel", "Unassigned images[" + i + "]");
                // Output a transparent image.
                getImages()[i] = new byte[450*300];
                success = false;
            }
        }
        return success;
    }


    /**
     * Its message carries the effect id and the masks' string forms; loadMasks passes it to
     * Log.report instead of throwing it.
     */
    private static class CorruptMasksException extends RuntimeException {

        CorruptMasksException(String effectId, Collection<Mask> masks) {
            super(buildMessage(effectId, masks));
        }

        private static String buildMessage(String effectId, Collection<Mask> masks) {
            return "Possible corrupt masks: id:" + effectId + " masks:" + masks;
        }
    }
}
