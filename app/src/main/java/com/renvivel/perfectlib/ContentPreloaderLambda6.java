/*
 * A shared function that turns a path string into its last name element using File.getName.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import java.io.File;

final class ContentPreloaderLambda6 implements Function {
    private static final ContentPreloaderLambda6 instance = new ContentPreloaderLambda6();

    private ContentPreloaderLambda6() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // For example, "a/b/c.zip" becomes "c.zip". A string with no separator returns unchanged,
        // and a null input throws.
        return new File((String) obj).getName();
    }
}
