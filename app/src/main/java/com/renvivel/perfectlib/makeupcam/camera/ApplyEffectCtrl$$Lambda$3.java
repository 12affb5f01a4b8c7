/*
 * An RxJava Function that holds two collections and, for each map entry that passes through a
 * stream, returns what ApplyEffectCtrl.collectEntryLater gives for those collections and that
 * entry.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Map;

final /* synthetic */ class ApplyEffectCtrl$$Lambda$3 implements Function {
    private final Collection arg$1;
    private final Collection arg$2;

    private ApplyEffectCtrl$$Lambda$3(Collection collection, Collection collection2) {
        this.arg$1 = collection;
        this.arg$2 = collection2;
    }

    public static Function lambdaFactory$(Collection collection, Collection collection2) {
        return new ApplyEffectCtrl$$Lambda$3(collection, collection2);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The same two collections go to every call, and an exception thrown here reaches the
        // stream's error path.
        return ApplyEffectCtrl.collectEntryLater(this.arg$1, this.arg$2, (Map.Entry) obj);
    }
}
