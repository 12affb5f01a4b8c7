/*
 * RxJava predicate, shared as one instance, that keeps a string only if it is non-null and at
 * least one character long, so " " is kept.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class NonBlankPredicate2 implements Predicate<String> {
    private static final NonBlankPredicate2 INSTANCE = new NonBlankPredicate2();

    private NonBlankPredicate2(){
    }

    public static Predicate<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(String t) throws Exception {
        return !android.text.TextUtils.isEmpty(t);
    }
}
