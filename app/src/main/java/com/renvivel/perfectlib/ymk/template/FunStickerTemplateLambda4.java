/*
 * Exposes FunStickerTemplate.access$7600 as a Predicate that accepts non-null, non-empty strings.
 */
package com.renvivel.perfectlib.ymk.template;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class FunStickerTemplateLambda4
        implements Predicate
{
    private FunStickerTemplateLambda4() {}

    @Override
    public boolean apply(Object obj) {
        // Input that is not a String throws ClassCastException at this cast.
        return FunStickerTemplate.access$7600((String) obj);
    }

    static {
        new FunStickerTemplateLambda4();
    }
}
