/*
 * Callable that, when invoked, reports zero progress and then builds a metadata query for a single
 * key through querySkuMetadataObservable.
 */
package com.renvivel.perfectlib;

import java.util.Collections;
import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda18 implements Callable {
    private final ProgressCallback progressCallback;
    private final String text;

    private ApplyEffectUtilityLambda18(ProgressCallback progressCallback, String text) {
        this.progressCallback = progressCallback;
        this.text = text;
    }

    public static Callable create(ProgressCallback progressCallback, String text) {
        return new ApplyEffectUtilityLambda18(progressCallback, text);
    }

    @Override
    public Object call() throws Exception {
        // Progress is set to 0.0 before the query is built, so the callback sees the start even if
        // building the query throws.
        this.progressCallback.onProgress(0.0);
        // Collections.singleton wraps the one captured key as a one-element set; 0 is passed
        // through unchanged.
        return ApplyEffectUtility.querySkuMetadataObservable(Collections.singleton(this.text), 0);
    }
}
