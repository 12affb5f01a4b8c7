/*
 * Function that takes a look emitted by a stream and applies it through the applier's applyLook,
 * together with the int and string fixed at construction, and returns whatever applyLook returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class NailVtoApplierImplLambda7 implements Function {
    private final NailVtoApplierBase applier;
    private final int number;
    private final String text;

    private NailVtoApplierImplLambda7(NailVtoApplierBase applier, int number, String text) {
        this.applier = applier;
        this.number = number;
        this.text = text;
    }

    public static Function of(NailVtoApplierBase applier, int number, String text) {
        return new NailVtoApplierImplLambda7(applier, number, text);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The emitted object must be a YMKPrimitiveData.Look, or the cast throws.
        return this.applier.applyLook(this.number, this.text, (YMKPrimitiveData.Look) obj);
    }
}
