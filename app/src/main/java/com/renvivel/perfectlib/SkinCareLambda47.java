/*
 * Consumer that ignores the value it receives and appends every element of the captured list to
 * the captured SkinCare's analyzedFeatures.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkinCareLambda47 implements Consumer {
    private final SkinCare skinCare;
    private final List list;

    private SkinCareLambda47(SkinCare skinCare, List list) {
        this.skinCare = skinCare;
        this.list = list;
    }

    public static Consumer create(SkinCare skinCare, List list) {
        return new SkinCareLambda47(skinCare, list);
    }

    @Override
    public void accept(Object object) throws Exception {
        // Each call appends the same elements again, so repeated emissions create duplicates.
        this.skinCare.analyzedFeatures.addAll(this.list);
    }
}
