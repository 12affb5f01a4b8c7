/*
 * Static helpers turn a face-contour setting into engine inputs. They pick up to three ARGB
 * colours from the selected colour entry, and load the selected mask image from LiveSettingCtrl's
 * mask list as an ALPHA_8 bitmap. They also read that mask's left-top anchor, and pack a bitmap
 * plus a point into a FaceContourProfile. A null setting or an out-of-range colour index yields
 * colour 0. A missing mask yields a null bitmap or the origin point.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;

import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.makeupcam.utility.BitmapUtils;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.nio.ByteBuffer;
import java.util.List;

final class MakeupSettingHelper
{
    /**
     * The colour index must lie in the range 0 to size - 1. For example, index 2 with two colours
     * gives 0 instead of throwing.
     */
    static int getFirstColor(FaceContourPayload.Setting setting)
    {
        if (setting == null) {
            return 0;
        }
        int index = setting.getColorIndex();
        return index > -1 && index < setting.getColors().size()
                ? ((YMKPrimitiveData.MakeupColor) setting.getColors().get(index)).getArgb() : 0;
    }

    /** The colour's extra engine colours follow its own; 0 when it has fewer. */
    private static int engineColor(YMKPrimitiveData.MakeupColor color, int index)
    {
        final int[] colors = color.getEngineColor();
        // A null engine-colour array also yields 0.
        return colors != null && index < colors.length ? colors[index] : 0;
    }

    /**
     * Reads engine-colour slot 0 of the selected colour, so a colour with no engine colours gives
     * 0.
     */
    static int getSecondColor(FaceContourPayload.Setting setting)
    {
        if (setting == null) {
            return 0;
        }
        int index = setting.getColorIndex();
        return index > -1 && index < setting.getColors().size()
                ? engineColor((YMKPrimitiveData.MakeupColor) setting.getColors().get(index), 0) : 0;
    }

    /**
     * Reads engine-colour slot 1 of the selected colour, so a colour with fewer than two engine
     * colours gives 0.
     */
    static int getThirdColor(FaceContourPayload.Setting setting)
    {
        if (setting == null) {
            return 0;
        }
        int index = setting.getColorIndex();
        return index > -1 && index < setting.getColors().size()
                ? engineColor((YMKPrimitiveData.MakeupColor) setting.getColors().get(index), 1) : 0;
    }

    /**
     * Needs a non-empty mask id and a mask index of 0 or more. The index must also be below the
     * mask list size, or the list lookup throws. Objects.requireNonNull throws if the image fails
     * to load.
     */
    static Bitmap loadMaskBitmap(LiveSettingCtrl liveSettingCtrl, FaceContourPayload.Setting setting)
    {
        Bitmap alphaBitmap = null;
        if (setting != null && !TextUtils.isEmpty(setting.getMaskId()) && setting.getMaskIndex() >= 0) {
            String path = getMaskPath(liveSettingCtrl, setting.getMaskId(), setting.getMaskIndex());
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            Bitmap bitmap = BitmapUtils.loadBitmapWithOptions(PfCommons.getContext(), path, BitmapUtils.DEFAULT_OPTIONS);
            if (Objects.requireNonNull(bitmap).getConfig() == Bitmap.Config.ALPHA_8) {
                return bitmap;
            }
            // Alpha bytes are pulled out before the source bitmap is recycled, because a recycled
            // bitmap can no longer be read.
            byte[] alpha = toAlphaBytes(bitmap);
            alphaBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
            bitmap.recycle();
            alphaBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(alpha));
        }
        return alphaBitmap;
    }

    /**
     * Stride comes from the bitmap's row bytes. For example, a 100x50 ALPHA_8 bitmap with 100 row
     * bytes copies 5000 bytes. The point's x and y are copied into the profile's own roi-start
     * point. Either argument being null gives null.
     */
    static FaceContourProfile buildContourProfile(Bitmap bitmap, Point point)
    {
        if (bitmap != null && point != null) {
            FaceContourProfile profile = new FaceContourProfile();
            profile.m_height = bitmap.getHeight();
            profile.m_width = bitmap.getWidth();
            profile.m_stride = bitmap.getRowBytes();
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
            bitmap.copyPixelsToBuffer(buffer);
            profile.m_data = buffer.array();
            Point roiStart = profile.m_roi_start;
            roiStart.x = point.x;
            roiStart.y = point.y;
            return profile;
        }
        return null;
    }

    /**
     * Returns a fresh (0, 0) point when there is no mask selection or the mask list is null or
     * empty. Otherwise it returns the selected mask's left-top anchor, and that index must be
     * within the list.
     */
    static Point getMaskPoint(LiveSettingCtrl liveSettingCtrl, FaceContourPayload.Setting setting)
    {
        if (setting != null && !TextUtils.isEmpty(setting.getMaskId()) && setting.getMaskIndex() >= 0) {
            List<YMKPrimitiveData.Mask> masks = liveSettingCtrl.getMasks(setting.getMaskId());
            return MoreCollections.isCollectionNullOrEmpty(masks) ? new Point() : masks.get(setting.getMaskIndex()).getAnchorLeftTop();
        }
        return new Point();
    }

    /**
     * Returns null when the id has no masks, which loadMaskBitmap turns into a null bitmap.
     */
    private static String getMaskPath(LiveSettingCtrl liveSettingCtrl, String maskId, int index)
    {
        List<YMKPrimitiveData.Mask> masks = liveSettingCtrl.getMasks(maskId);
        return MoreCollections.isCollectionNullOrEmpty(masks) ? null : masks.get(index).getImageSrc();
    }

    /**
     * The fallback rejects a bitmap only when it is not ARGB_8888 and its row bytes per pixel are
     * not 4. For example, width 10 with 40 row bytes passes whatever the config. Output is one
     * byte per pixel in row-major order, width times height bytes.
     */
    private static byte[] toAlphaBytes(Bitmap bitmap)
    {
        Objects.requireNonNullWithMessage(bitmap, "bitmap is null!!!");
        try {
            return EyeModel.toAlphaBytes(bitmap);
        } catch (Throwable ex) {
            // Fall back to taking the red channel of every pixel.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int rowBytes = bitmap.getRowBytes();
            if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && rowBytes / width != 4) {
                throw new IllegalArgumentException("Unsupported bitmap!!! config=" + bitmap.getConfig() + ", stride="
                        + rowBytes + ", width=" + width);
            }
            ByteBuffer buffer = ByteBuffer.allocate(width * height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    buffer.put((byte) Color.red(bitmap.getPixel(x, y)));
                }
            }
            return buffer.array();
        }
    }
}
