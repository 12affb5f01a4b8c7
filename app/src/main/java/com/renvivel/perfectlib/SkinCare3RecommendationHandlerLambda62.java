/*
 * Error consumer for a thumbnail download: it logs the emitted Throwable under the
 * SkinCare3RecommendationHandler tag, together with the captured id.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCare3RecommendationHandlerLambda62 implements Consumer {
    private final String productId;

    private SkinCare3RecommendationHandlerLambda62(String productId) {
        this.productId = productId;
    }

    public static Consumer create(String productId) {
        return new SkinCare3RecommendationHandlerLambda62(productId);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The item is cast to Throwable so that its stack trace goes into the log entry.
        Log.error("SkinCare3RecommendationHandler", "[getThumbnailDownloadTasks] download failed. url=" + this.productId, (Throwable) obj);
    }
}
