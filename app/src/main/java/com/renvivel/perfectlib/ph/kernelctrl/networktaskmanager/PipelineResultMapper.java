/*
 * Combines the zipped results of a DownloadPipeline. It marks the owning group as finalizing and
 * runs PipelineRunnable inside a transaction on the writable database. It then returns the first
 * element of the zip array as the batch's report.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PipelineResultMapper implements Function<Object[], DownloadReport.CompleteReport> {

    private final DownloadPipeline pipeline;
    private final Pair pair;

    private PipelineResultMapper(DownloadPipeline pipeline, Pair pair) {
        this.pipeline = pipeline;
        this.pair = pair;
    }

    public static Function<Object[], DownloadReport.CompleteReport> create(final DownloadPipeline pipeline, final Pair pair) {
        return new PipelineResultMapper(pipeline, pair);
    }

    @Override
    public DownloadReport.CompleteReport apply(final Object[] objects) throws Exception {
        // markFinalizing is called before the save step, so it has already run if the transaction
        // throws.
        this.pipeline.owner.markFinalizing();
        DbUtility.runInTransaction(YMKDatabase.getWritableDatabase2(), PipelineRunnable.create(this.pipeline, this.pair));
        // Only the first report, which belongs to the first item, is returned, and the other
        // reports are dropped.
        DownloadReport.CompleteReport result = (DownloadReport.CompleteReport) objects[0];
        return result;
    }
}
