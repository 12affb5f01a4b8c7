/*
 * Reactive predicate that lets a progress report through only when its value, read as a double,
 * equals exactly 1.
 */
package com.renvivel.common.network;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class FullProgressPredicate implements Predicate<DownloadReport.ProgressReport> {

    public boolean isComplete(final DownloadReport.ProgressReport progressReport) throws Exception {
        // The comparison is exact, so a value of 0.9999 fails and only 1 itself passes.
        return progressReport.getValue().doubleValue() == 1;
    }

    @Override
    public boolean test(final DownloadReport.ProgressReport progressReport) throws Exception {
        return isComplete(progressReport);
    }
}
