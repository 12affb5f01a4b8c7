/*
 * A Predicate over feature type strings that keeps those whose threshold in the defaults table is
 * at or below the held value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class MakeupVideoSourceImplLambda12 implements Predicate {
    private final float value;

    MakeupVideoSourceImplLambda12(float value) {
        this.value = value;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return MakeupVideoSourceImpl.access$30800(this.value, (String) obj);
    }
}
