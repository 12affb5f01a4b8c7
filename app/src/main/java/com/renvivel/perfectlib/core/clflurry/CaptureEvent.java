/*
 * Defines the capture analytics event and helpers that add per-feature parameters to an event.
 * Each helper sets the event's feature, lets a static ClflurryEvent method write the parameters,
 * then sets the feature back to null. The feature is therefore set only while those parameters are
 * written.
 */
package com.renvivel.perfectlib.core.clflurry;

import com.torletro.clgpuimage.CLHandARFilter;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.MakeupEditState;
import com.renvivel.perfectlib.ph.utility.HandParameter;
import com.renvivel.perfectlib.ymk.model.YMKFeatures;

import java.util.HashMap;

public class CaptureEvent extends ClflurryEvent {
    public CaptureEvent(String featureGuid) {
        super("MCSDK_Capture");
        (params = new HashMap<>()).put("look_guid", featureGuid);
        // The constructor creates the params map itself, so "look_guid" and "ver" are its first
        // entries.
        params.put("ver", "8");
    }

    /**
     * Adds nails hand-AR parameters under the Nails feature; no dispatch happens in this method.
     */
    public static void sendNailsEvent(CLHandARFilter.HandARParameters nailsParam, ClflurryEvent event) {
        event.setFeature(YMKFeatures.EventFeature.Nails);
        ClflurryEvent.putHandArParameters(nailsParam,
                event);
        event.setFeature(null);

    }

    /**
     * The same feature value both tags the event and selects how the edit list is written.
     */
    public static void sendDataEditEvent(YMKFeatures.EventFeature livecam,
                                         MakeupEditState.MakeupUnit dataEditList, CaptureEvent event) {
        event.setFeature(livecam);
        ClflurryEvent.putDataEditParameters(livecam,
                dataEditList,
                event);
        event.setFeature(null);
    }

    public static void sendUtilityEvent(YMKFeatures.EventFeature feature,
                                        HandParameter param, ClflurryEvent event) {
        event.setFeature(feature);
        ClflurryEvent.putHandParameters(param,
                event);
        event.setFeature(null);
    }
}
