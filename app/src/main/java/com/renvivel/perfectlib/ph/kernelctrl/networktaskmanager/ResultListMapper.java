/*
 * Adapts the static TaskGroup.mapResults to an RxJava Function, turning a list of complete reports
 * into an array using the group captured at creation.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.TaskGroup;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ResultListMapper implements Function<List<DownloadReport.CompleteReport>, DownloadReport.CompleteReport[]> {

    private final TaskGroup owner;

    private ResultListMapper(final TaskGroup owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new mapper bound to the given group, and the list is passed to
     * mapResults unchanged.
     */
    public static Function<List<DownloadReport.CompleteReport>, DownloadReport.CompleteReport[]> create(final TaskGroup owner) {
        return new ResultListMapper(owner);
    }

    @Override
    public DownloadReport.CompleteReport[] apply(final List<DownloadReport.CompleteReport> t) throws Exception {
        return TaskGroup.mapResults(this.owner, t);
    }
}
