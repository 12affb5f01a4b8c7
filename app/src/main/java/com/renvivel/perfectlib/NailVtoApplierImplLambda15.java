package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Function that pairs a captured int with the incoming List and returns the result of
 * NailVtoApplierBase.applyDownloadedSkus on the captured applier.
 */
final class NailVtoApplierImplLambda15 implements Function {
    private final NailVtoApplierBase applier;
    private final int i;

    private NailVtoApplierImplLambda15(NailVtoApplierBase nailVtoApplierBase, int i) {
        this.applier = nailVtoApplierBase;
        this.i = i;
    }

    public static Function create(NailVtoApplierBase nailVtoApplierBase, int i) {
        return new NailVtoApplierImplLambda15(nailVtoApplierBase, i);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The incoming object must be a List, otherwise the cast throws ClassCastException.
        return this.applier.applyDownloadedSkus(this.i, (List) obj);
    }
}
