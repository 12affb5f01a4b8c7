/*
 * Success handler for a reactive subscription: each Bitmap it receives is passed straight to the
 * DownloadAndApplyCallback given at creation, reporting a finished download and apply.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda13 implements Consumer {
    private final String text;
    private final VtoApplier.DownloadAndApplyCallback callback;

    private PhotoMakeupInternalLambda13(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.text = str;
        this.callback = downloadAndApplyCallback;
    }

    public static Consumer create(String str, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternalLambda13(str, downloadAndApplyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Runs for each item delivered to this consumer; the item must be a Bitmap or the cast
        // throws.
        this.callback.onSuccess((Bitmap) obj);
    }
}
