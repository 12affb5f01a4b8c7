/*
 * Guava function that ignores the completed download report it receives and always returns the key
 * given to create, so a finished download is mapped to a fixed identifier.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class CompleteReportMapper implements Function<DownloadReport.CompleteReport, Object>{
    private final String key;

    private CompleteReportMapper(String key) {
        this.key = key;
    }

    public static Function<DownloadReport.CompleteReport, Object> create(String key) {
        return new CompleteReportMapper(key);
    }

    @Override
    public Object apply(final DownloadReport.CompleteReport value) {
        return key;
    }
}
