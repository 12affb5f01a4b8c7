package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

/**
 * Drops the placeholder effect that stands for an effect that couldn't be loaded.
 */
final class SmoothFilter implements Predicate<YMKPrimitiveData.Effect> {
    private final YMKPrimitiveData.Effect placeholder;

    SmoothFilter(YMKPrimitiveData.Effect placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public boolean test(YMKPrimitiveData.Effect effect) {
        return effect != placeholder;
    }
}
