/*
 * Gson-mapped response of the SDK init-setting request; it adds a result object to the fields of
 * GsonBaseResponse.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

/**
 * Response of the SDK init setting request.
 */
@Gsonlizable
public final class InitSettingWorker extends GsonBaseResponse {
    public final SdkInitSettingResult result = new SdkInitSettingResult();

    @Gsonlizable
    public static final class SdkInitSettingResult {
        public final long lastModified;
        public final PreviewWatermarkInfo makeupCamPreviewWatermark;

        /**
         * Defaults that stay in place when the JSON lacks these fields: lastModified is -1 and the
         * watermark info is null.
         */
        SdkInitSettingResult() {
            lastModified = -1L;
            makeupCamPreviewWatermark = null;
        }

        @Gsonlizable
        public static final class PreviewWatermarkInfo {
            public final boolean enable;
            public final String url;

            /**
             * Disabled with no url by default when the JSON has no such fields.
             */
            PreviewWatermarkInfo() {
                enable = false;
                url = null;
            }
        }
    }
}
