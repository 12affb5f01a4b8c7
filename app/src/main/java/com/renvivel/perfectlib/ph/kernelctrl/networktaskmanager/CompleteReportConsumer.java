/*
 * Forwards each complete report from an RxJava stream to the static TaskGroup.onCompleteReport
 * handler, together with the group the consumer was created for.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.TaskGroup;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class CompleteReportConsumer implements Consumer<DownloadReport.CompleteReport> {

    private final TaskGroup owner;

    private CompleteReportConsumer(final TaskGroup owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new consumer, and its owner stays fixed for its lifetime.
     */
    public static Consumer<DownloadReport.CompleteReport> create(final TaskGroup owner) {
        return new CompleteReportConsumer(owner);
    }

    @Override
    public void accept(final DownloadReport.CompleteReport completeReport) throws Exception {
        TaskGroup.onCompleteReport(this.owner, completeReport);
    }
}
