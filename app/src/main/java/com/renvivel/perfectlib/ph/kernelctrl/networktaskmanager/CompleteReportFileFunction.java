/*
 * Maps a completed download report to the file it wrote. A single shared instance turns a list of
 * reports into a list of files.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.com.google.common.base.Function;

import java.io.File;

final class CompleteReportFileFunction implements Function<DownloadReport.CompleteReport, File> {

    private static final CompleteReportFileFunction instance = new CompleteReportFileFunction();

    private CompleteReportFileFunction() {
    }

    /**
     * Every call returns the same instance, which holds no state.
     */
    public static Function<DownloadReport.CompleteReport, File> getInstance() {
        return instance;
    }

    @Override
    public File apply(DownloadReport.CompleteReport completeReport) {
        return completeReport.getFile();
    }

}
