/*
 * Stateless Guava predicate, shared through getInstance, that accepts a string only when it is
 * neither null nor empty; a string of spaces still passes.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class NonBlankPredicate implements Predicate<String>{
    private static final NonBlankPredicate INSTANCE = new NonBlankPredicate();

    private NonBlankPredicate(){
    }

    public static Predicate<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(final String s) {
        return !android.text.TextUtils.isEmpty(s);
    }
}
