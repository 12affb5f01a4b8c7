/*
 * RxJava Function that picks one entry out of a metadata map, using the key captured at creation,
 * and fails when that entry is absent.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class ApplyEffectUtilityLambda14 implements Function {
    private final String text;

    private ApplyEffectUtilityLambda14(String text) {
        this.text = text;
    }

    public static Function create(String text) {
        return new ApplyEffectUtilityLambda14(text);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        Map metadataMap = (Map) input;
        // An empty map, a missing key or a key mapped to null all throw; for example, key a with
        // map {b=1} fails with a in the message.
        if (metadataMap.isEmpty() || metadataMap.get(this.text) == null) {
            throw new Exception("get metadata from server failed, guid=" + this.text);
        }
        return metadataMap.get(this.text);
    }
}
