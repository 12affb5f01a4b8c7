// Stand-in for Play Core's install state (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.install;

public class InstallState {
    private final int status;
    private final long downloaded, total;

    public InstallState(int status, long downloaded, long total) { this.status = status; this.downloaded = downloaded; this.total = total; }

    public int installStatus() { return status; }

    public long bytesDownloaded() { return downloaded; }

    public long totalBytesToDownload() { return total; }
}
