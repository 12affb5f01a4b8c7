/*
 * Continues another BaseDownloadTask: prepare copies the source's segment and copied byte count,
 * so a following download resumes where the source stopped.
 */
package com.renvivel.common.downloader;

final class ResumeDownloadTask extends BaseDownloadTask {
    final BaseDownloadTask source;

    ResumeDownloadTask(DownloadPartBuilder builder, int initAttemptCount, int maxRetries, BaseDownloadTask source) {
        super(builder, initAttemptCount, maxRetries);
        this.source = source;
    }

    @Override
    void prepare() throws Exception {
        inheritFrom(source);
    }

}
