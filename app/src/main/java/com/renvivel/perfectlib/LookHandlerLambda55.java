/*
 * Guava Predicate keeping strings absent from a captured list: apply returns true when
 * list.contains is false, so with list [a, b] the string c passes and a does not.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

import java.util.List;

final class LookHandlerLambda55 implements Predicate {
    private final List list;

    private LookHandlerLambda55(List list) {
        this.list = list;
    }

    public static Predicate create(List list) {
        return new LookHandlerLambda55(list);
    }

    @Override
    public boolean apply(Object obj) {
        return !this.list.contains((String) obj);
    }
}
