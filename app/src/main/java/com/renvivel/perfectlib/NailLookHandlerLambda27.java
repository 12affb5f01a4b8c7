/*
 * A Guava Predicate that accepts a string only when the captured list does not contain it: with
 * list ["a","b"], "c" passes and "a" fails.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

import java.util.List;

final class NailLookHandlerLambda27 implements Predicate {
    private final List list;

    private NailLookHandlerLambda27(List list) {
        this.list = list;
    }

    public static Predicate create(List list) {
        return new NailLookHandlerLambda27(list);
    }

    @Override
    public boolean apply(Object obj) {
        return !this.list.contains((String) obj);
    }
}
