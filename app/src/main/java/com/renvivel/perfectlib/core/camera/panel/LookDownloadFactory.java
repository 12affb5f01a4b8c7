/*
 * Builds look download tasks for a makeup item, either fetched over the network or unpacked from a
 * local zip. Both builders are keyed by the item's GUID. Both report to a monitor tagged with the
 * camera source, the item's getGuid2 value and its download size.
 */
package com.renvivel.perfectlib.core.camera.panel;

import com.renvivel.common.network.DownloadKey;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKDownloadLookEvent;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;

import java.io.File;

public final class LookDownloadFactory {

    public static MakeupDownloader.DownloadMakeupBuilder newDownloadTask(MakeupItem item) {
        // The network path enables split zips and always allows cache use.
        return MakeupDownloader.DownloadMakeupBuilder.of(item)
                .setSplitZip(true)
                .setFromCache(true)
                .setKey(DownloadKey.Guid.of(item.getGuid()))
                .setMonitor(DownloadStateMonitors.create(MCSDKDownloadLookEvent.Source.CAM, item.getGuid2(), item.getDownloadFileSize()));
    }

    public static MakeupDownloader.DownloadMakeupBuilder newDownloadTaskFromFile(MakeupItem item, File zipFile) {
        // Cache use is allowed only when the item's type equals "Look", ignoring case.
        return MakeupDownloader.DownloadMakeupBuilder.forLookZip(item, zipFile)
                .setFromCache("Look".equalsIgnoreCase(item.getType()))
                .setKey(DownloadKey.Guid.of(item.getGuid()))
                .setMonitor(DownloadStateMonitors.create(MCSDKDownloadLookEvent.Source.CAM, item.getGuid2(), item.getDownloadFileSize()));
    }
}
