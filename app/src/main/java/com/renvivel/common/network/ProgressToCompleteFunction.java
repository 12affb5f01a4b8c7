/*
 * Reactive mapping function that turns a progress report into a completion report carrying the
 * same underlying event.
 */
package com.renvivel.common.network;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProgressToCompleteFunction implements Function<DownloadReport.ProgressReport, DownloadReport.CompleteReport> {

    public DownloadReport.CompleteReport toCompleteReport(final DownloadReport.ProgressReport progressReport) throws Exception {
        // Casts to the concrete progress event report to reach its event; any other ProgressReport
        // type throws ClassCastException.
        final BaseDownloadHandle.ProgressEventReport progressEventReport = (BaseDownloadHandle.ProgressEventReport) progressReport;
        return new BaseDownloadHandle.CompleteEventReport(progressEventReport.event);
    }

    @Override
    public DownloadReport.CompleteReport apply(final DownloadReport.ProgressReport progressReport) throws Exception {
        return toCompleteReport(progressReport);
    }
}
