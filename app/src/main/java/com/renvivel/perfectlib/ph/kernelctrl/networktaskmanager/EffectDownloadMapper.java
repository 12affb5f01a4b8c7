/*
 * Per-palette step of the component download chain. For each palette template it starts the
 * palette image downloads through IdSystemDataHelper with the shared priority and cancelable, and
 * returns the resulting observable of file maps to flatMap.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class EffectDownloadMapper implements Function {

    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable cancelable;

    private EffectDownloadMapper(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        this.priority = priority;
        this.cancelable = cancelable;
    }

    public static Function create(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        return new EffectDownloadMapper(priority, cancelable);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a PaletteTemplate, or the cast throws. The same priority and
        // cancelable are reused for every palette.
        return IdSystemDataHelper.downloadPaletteImages((PaletteTemplate) o, priority, cancelable);
    }
}
