/*
 * An RxJava Function that merges a list of complete reports into one report through
 * DownloadTask2.combineResults.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class TaskListFunction implements Function<List<DownloadReport.CompleteReport>, DownloadReport.CompleteReport> {

    /**
     * One shared instance suffices because the function keeps no state, and instance() returns it
     * every time.
     */
    private static final TaskListFunction INSTANCE = new TaskListFunction();

    private TaskListFunction() {
    }

    public static Function<List<DownloadReport.CompleteReport>, DownloadReport.CompleteReport> instance() {
        return INSTANCE;
    }

    @Override
    public DownloadReport.CompleteReport apply(final List<DownloadReport.CompleteReport> completeReports) throws Exception {
        return DownloadTask2.combineResults(completeReports);
    }
}
