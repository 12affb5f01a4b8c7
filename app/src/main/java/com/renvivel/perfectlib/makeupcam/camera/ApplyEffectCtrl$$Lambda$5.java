/*
 * A Callable that holds two collections and one map entry, and defers ApplyEffectCtrl.collectEntry
 * until call() runs.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;

final /* synthetic */ class ApplyEffectCtrl$$Lambda$5 implements Callable {
    private final Collection arg$1;
    private final Map.Entry arg$2;
    private final Collection arg$3;

    /**
     * The arguments are stored in the same order collectEntry takes them (collection, entry,
     * collection), so call() passes arg$1, arg$2 and arg$3 straight through.
     */
    private ApplyEffectCtrl$$Lambda$5(Collection collection, Map.Entry entry, Collection collection2) {
        this.arg$1 = collection;
        this.arg$2 = entry;
        this.arg$3 = collection2;
    }

    public static Callable lambdaFactory$(Collection collection, Map.Entry entry, Collection collection2) {
        return new ApplyEffectCtrl$$Lambda$5(collection, entry, collection2);
    }

    @Override
    public Object call() throws Exception {
        return ApplyEffectCtrl.collectEntry(this.arg$1, this.arg$2, this.arg$3);
    }
}
