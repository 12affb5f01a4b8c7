/*
 * Formats the display as width x height x density, for example 1080x2340x440, from the context's
 * resource metrics. DISABLE_DISPLAY_RESOLUTION yields disabled by merchant instead.
 */
package com.lansaro.android.fingerprint.collector;

import android.util.DisplayMetrics;

final class FingerprintCollector$3 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$3(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_DISPLAY_RESOLUTION)) {
            final DisplayMetrics displayMetrics = collector.deviceInfo.context.getResources().getDisplayMetrics();
            return String.format("%dx%dx%d", displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.densityDpi);
        }
        return "disabled by merchant";
    }
}
