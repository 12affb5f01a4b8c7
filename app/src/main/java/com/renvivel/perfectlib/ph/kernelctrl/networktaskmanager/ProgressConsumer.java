/*
 * Recomputes a group's overall download progress whenever one task reports progress. It stores the
 * result on the TaskGroup and passes it to notifyProgress.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.TaskGroup;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

class ProgressConsumer implements Consumer<DownloadReport.ProgressReport> {

    final TaskGroup owner;

    ProgressConsumer(final TaskGroup owner) {
        this.owner = owner;
    }

    public void updateProgress(final DownloadReport.ProgressReport progressReport) {
        double totalWeight = 0;
        int totalSize = 0;
        // Overall progress is the size-weighted average of the items' progress.
        for (int i = 0; i < this.owner.items.size(); i++) {
            // Each item whose id matches the report's key takes the new value, and items without a
            // report keep their previous progress.
            if (DownloadKey.Guid.of(this.owner.items.get(i).getItemId()).equals(progressReport.getKey())) {
                this.owner.items.get(i).setProgress(progressReport.getProgress());
            }
            totalWeight += this.owner.items.get(i).getProgress() * this.owner.items.get(i).getSize();
            totalSize += this.owner.items.get(i).getSize();
        }
        // For example, sizes 100 and 300 with progress 1.0 and 0.5 give (100 + 150) / 400 = 0.625.
        // If every size is zero, progress is set to 0 instead of dividing by zero.
        this.owner.progress = totalSize > 0 ? totalWeight / totalSize : 0;
        this.owner.notifyProgress(this.owner.progress);
    }

    @Override
    public void accept(final DownloadReport.ProgressReport progressReport) throws Exception {
        updateProgress(progressReport);
    }
}
