/*
 * RxJava Consumer that ignores the value it receives and calls LookHandler.saveLastModified for
 * the MakeupItem captured when create was called.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ApplyEffectUtilityLambda11 implements Consumer {
    private final MakeupItem makeupItem;

    private ApplyEffectUtilityLambda11(MakeupItem makeupItem) {
        this.makeupItem = makeupItem;
    }

    public static Consumer create(MakeupItem makeupItem) {
        return new ApplyEffectUtilityLambda11(makeupItem);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object input) throws Exception {
        // The input is never read, so every emission repeats the save for the same captured item.
        LookHandler.saveLastModified(this.makeupItem);
    }
}
