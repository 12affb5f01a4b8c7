/*
 * A shared predicate that keeps only strings that are non-null and non-empty.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;
import android.text.TextUtils;

final class ContentPreloaderLambda7 implements Predicate {
    private static final ContentPreloaderLambda7 instance = new ContentPreloaderLambda7();

    private ContentPreloaderLambda7() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // TextUtils.isEmpty treats both null and "" as empty, so both are dropped, while " " (a
        // single space) passes.
        return !TextUtils.isEmpty((String) obj);
    }
}
