/*
 * Defines the try-on analytics event, tagged with a feature and the page it came from.
 */
package com.renvivel.perfectlib.core.clflurry;

import com.renvivel.perfectlib.ymk.model.YMKFeatures;

import java.util.Map;

public class TryoutEvent extends ClflurryEvent {
    public enum Page {
        LIVE_CAM("livecam"), PHOTO_EDITING("photo_editing");

        private final String value;

        private Page(String val) {
            value = val;
        }

        /**
         * Writes this constant's string under the "page" key.
         */
        void putPage(Map<String, String> map) {
            map.put("page", value);
        }
    }

    public TryoutEvent(YMKFeatures.EventFeature feature, Page page) {
        super("MCSDK_Tryout", feature);
        // params must already exist when the superclass constructor returns, because the page goes
        // into it at once.
        page.putPage(params);
    }

    @Override
    void addVersion() {
        putCommonParameters();
        params.put("ver", "8");
    }
}
