/*
 * Shared stateless Action whose run calls ModuleConfig.checkAllModuleVersions. Because run
 * declares no checked exception, any failure from that call must be unchecked.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PerfectLibLambda8 implements Action {
    private static final PerfectLibLambda8 instance = new PerfectLibLambda8();

    private PerfectLibLambda8() {
    }

    public static Action getInstance() {
        return instance;
    }

    @Override
    public void run() {
        ModuleConfig.checkAllModuleVersions();
    }
}
