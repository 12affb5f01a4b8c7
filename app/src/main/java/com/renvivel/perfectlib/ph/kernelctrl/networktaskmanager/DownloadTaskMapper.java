/*
 * Turns one download request into a running file download and returns a single that emits its
 * completion report. For each request it checks for cancellation, builds a downloader for the
 * request's remote URI with the given priority, and points it at a unique local file. It then
 * starts the download on the shared network task manager and registers the handle with the
 * cancelable, so a later cancel can reach it.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.io.File;
import java.util.Collections;

final class DownloadTaskMapper implements Function {

    private final DownloadTaskCancelable cancelable;
    private final NetworkTaskManager.TaskPriority priority;
    private final int requestId;

    private DownloadTaskMapper(DownloadTaskCancelable cancelable, NetworkTaskManager.TaskPriority priority, int requestId) {
        this.cancelable = cancelable;
        this.priority = priority;
        this.requestId = requestId;
    }

    public static Function create(DownloadTaskCancelable cancelable, NetworkTaskManager.TaskPriority priority, int requestId) {
        return new DownloadTaskMapper(cancelable, priority, requestId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        ImageUrlResolver.DownloadRequest downloadRequest = (ImageUrlResolver.DownloadRequest) o;
        // This check runs before anything starts, so a request that arrives after cancellation
        // throws here and no download is created.
        cancelable.throwIfCanceled();
        DownloadTaskHelper.FileDownloader downloader = new DownloadTaskHelper.FileDownloader()
                .setUri(NetworkManager.getHeDomainUri(downloadRequest.url))
                .setStateMonitor(DownloadStateMonitors.noOpMonitor)
                .setPriority(priority)
                .setMaxConnections(DownloadPriority.getPriority());
        String localPath = downloadRequest.getLocalPath();
        // getLocalPath returns an empty string when the URL has no file name, which yields a File
        // with an empty path.
        downloader.setFile(new File(localPath));
        DownloadHandle downloadHandle = downloader.start(NetworkTaskManagerHolder.getNetworkTaskManager());
        // The handle is registered right after start, so the cancelable can dispose this download.
        cancelable.addDisposables(Collections.singletonList(DownloadTaskCancelable.toDisposable(downloadHandle)));
        Log.d("DownloadImageHelper", "[#" + requestId + "] #getDownloadImageObservable(); DownloadHandle#startDownload()");
        // flatMapSingle subscribes to the returned single. FileListMapper later turns its report
        // into a File.
        return downloadHandle.observe(null);
    }
}
