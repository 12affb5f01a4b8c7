/*
 * Stores a deferred save instead of saving at once. accept wraps the emitted map into an Action
 * that calls SkinCare3RecommendationHandler.saveProducts with the captured map, list and multimap.
 * It then puts that Action into the shared AtomicReference.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCare3RecommendationHandlerLambda23
implements Consumer {
    private final AtomicReference reference;
    private final Map map;
    private final List list;
    private final Multimap multimap;

    private SkinCare3RecommendationHandlerLambda23(AtomicReference atomicReference, Map map, List list, Multimap multimap) {
        this.reference = atomicReference;
        this.map = map;
        this.list = list;
        this.multimap = multimap;
    }

    public static Consumer create(AtomicReference atomicReference, Map map, List list, Multimap multimap) {
        return new SkinCare3RecommendationHandlerLambda23(atomicReference, map, list, multimap);
    }

    @Override
    public void accept(Object object) throws Exception {
        // Nothing is saved until some holder of the reference runs the Action. A later accept
        // overwrites an earlier Action that has not yet run.
        this.reference.set((Action) () -> SkinCare3RecommendationHandler.saveProducts((Map)object, this.map, this.list, this.multimap));
    }
}
