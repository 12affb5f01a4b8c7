/*
 * Callable holding an InitSettingWorker.SdkInitSettingResult that, when called, returns
 * PerfectLib.preparePreviewWatermark for that result's makeupCamPreviewWatermark.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting.InitSettingWorker;

import java.util.concurrent.Callable;

final class PerfectLibLambda3
implements Callable {
    private final InitSettingWorker.SdkInitSettingResult sdkInitSettingResult;

    private PerfectLibLambda3(InitSettingWorker.SdkInitSettingResult sdkInitSettingResult) {
        this.sdkInitSettingResult = sdkInitSettingResult;
    }

    public static Callable create(InitSettingWorker.SdkInitSettingResult sdkInitSettingResult) {
        return new PerfectLibLambda3(sdkInitSettingResult);
    }

    @Override
    public Object call() throws Exception {
        // The first argument is always true; the watermark field is read when call() runs, not
        // when the Callable is created.
        return PerfectLib.preparePreviewWatermark(true, this.sdkInitSettingResult.makeupCamPreviewWatermark);
    }
}
