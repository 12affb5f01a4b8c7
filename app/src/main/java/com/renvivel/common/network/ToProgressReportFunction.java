/*
 * Reactive mapping function that wraps each progress event in a new progress event report.
 */
package com.renvivel.common.network;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ToProgressReportFunction implements Function<BaseDownloadHandle.ProgressEvent, DownloadReport.ProgressReport> {

    /**
     * Builds a fresh report for each event and keeps no state between calls.
     */
    public DownloadReport.ProgressReport toProgressReport(final BaseDownloadHandle.ProgressEvent event) throws Exception {
        return new BaseDownloadHandle.ProgressEventReport(event);
    }

    @Override
    public DownloadReport.ProgressReport apply(final BaseDownloadHandle.ProgressEvent event) throws Exception {
        return toProgressReport(event);
    }
}
