/*
 * Defers applyEffectIdList until call(), handing it the int, List and boolean captured by create
 * in that order and returning its result as an Object.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class NailVtoApplierImplLambda32 implements Callable {
    private final NailVtoApplierBase applier;
    private final int i;
    /**
     * Held by reference, so changes made to the list before call() runs are what applyEffectIdList
     * sees.
     */
    private final List list;
    private final boolean flag;

    private NailVtoApplierImplLambda32(NailVtoApplierBase nailVtoApplierBase, int i, List list, boolean flag) {
        this.applier = nailVtoApplierBase;
        this.i = i;
        this.list = list;
        this.flag = flag;
    }

    public static Callable create(NailVtoApplierBase nailVtoApplierBase, int i, List list, boolean flag) {
        return new NailVtoApplierImplLambda32(nailVtoApplierBase, i, list, flag);
    }

    @Override
    public Object call() throws Exception {
        return this.applier.applyEffectIdList(this.i, this.list, this.flag);
    }
}
