/*
 * Stateless Comparator that sorts Effect objects by ascending getOrder value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.Comparator;

final class ApplyEffectUtilityLambda29 implements Comparator {
    private static final ApplyEffectUtilityLambda29 instance = new ApplyEffectUtilityLambda29();

    private ApplyEffectUtilityLambda29() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override // java.util.Comparator
    public int compare(Object left, Object right) {
        // Subtracting right from left is negative when left's order is smaller; for example,
        // orders 2 and 5 give 2 - 5 = -3, so order 2 sorts first.
        return ((YMKPrimitiveData.Effect) left).getOrder() - ((YMKPrimitiveData.Effect) right).getOrder();
    }

}
