/*
 * Consumer that logs a boolean under a caller-supplied label.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda192 implements Consumer {
    private final String text;

    private SkuHandlerLambda192(String text) {
        this.text = text;
    }

    public static Consumer create(String text) {
        return new SkuHandlerLambda192(text);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // Produces text like label=true. A null Boolean prints as label=null, and a non-Boolean
        // item fails the cast with ClassCastException.
        Log.info("SkuHandler", this.text + "=" + (Boolean) obj);
    }
}
