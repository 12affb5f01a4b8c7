package com.renvivel.perfectlib.ymk.clflurry;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * Sent when a skin-care analysis completes; "feature" lists the analysed features, joined with ",".
 */
public final class MCSDKSkincareDetectCompleteEvent extends BaseEvent
{
    public MCSDKSkincareDetectCompleteEvent(final List<String> features)
    {
        super("MCSDK_Skincare_Detect_Complete", "1");
        final Map<String, String> params = createBaseParams();
        params.put("feature", TextUtils.join(",", features));
        setParams(params);
    }
}
