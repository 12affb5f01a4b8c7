package com.renvivel.perfectlib.makeupcam.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvivel.common.utility.Log;

import java.io.BufferedInputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * These option objects are shared statics, so changing a field affects every later caller.
     */
    public static final BitmapFactory.Options DEFAULT_OPTIONS = new BitmapFactory.Options();
    public static final BitmapFactory.Options ALPHA_OPTIONS = new BitmapFactory.Options();

    static {
        DEFAULT_OPTIONS.inPreferredConfig = Bitmap.Config.ARGB_8888;
        ALPHA_OPTIONS.inPreferredConfig = Bitmap.Config.ALPHA_8;
    }

    public static Bitmap loadBitmap(Context context, String uri) {
        return loadBitmapWithOptions(context, uri, DEFAULT_OPTIONS);
    }

    public static Bitmap loadBitmapWithOptions(Context context, String uri,
                                               BitmapFactory.Options options) {
        if (uri == null)
            return null;

        Bitmap bmp = null;
        try {
            if (uri.indexOf("assets://") == 0) {
                BufferedInputStream in = new BufferedInputStream(
                        context.getAssets().open(uri.substring("assets://".length())));
                bmp = BitmapFactory.decodeStream(in, null, options);
                in.close();
            } else
                bmp = BitmapFactory.decodeFile(uri, options);
        } catch (IOException e) {
            // The error is logged and swallowed, leaving bmp null.
            Log.error("BitmapUtils", "", e);
        }
        return bmp;
    }
}
