/*
 * Downloads images for a batch of requests and resolves the URI to show for an image.
 * downloadImages tags each batch with a fresh request id, starts one download per request through
 * DownloadTaskMapper, waits for all of them and yields the list of written files. getImageUri
 * returns either a remote URI or a local file URI. Which one depends on the configured image
 * source and on whether the database records a downloaded path for the URL. DownloadRequest
 * derives a unique local file path from the URL.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.thirdparty.io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageUrlResolver {

    /**
     * Shared across all calls; getAndIncrement gives each batch a distinct id for log lines.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger();

    public static Observable<List<File>> downloadImages(Iterable<DownloadRequest> requests,
                                                        NetworkTaskManager.TaskPriority priority,
                                                        DownloadTaskCancelable cancelable) {
        int requestId = requestCounter.getAndIncrement();
        // flatMapSingle runs the downloads concurrently and emits in completion order, so the file
        // list need not follow the request order. One failed download fails the whole batch.
        return Observable.fromIterable(requests)
                .flatMapSingle(DownloadTaskMapper.create(cancelable, priority, requestId))
                .toList()
                .map(FileListMapper.create(requestId))
                .toObservable();
    }

    public static String getImageUri(Configuration.ImageSource imageSource, String url) {
        // If url is empty, return empty.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // If not using file, return URI with HE domain string.
        if (imageSource == Configuration.ImageSource.URL) {
            return NetworkManager.getHeDomainString(url);
        }

        // Look up the downloaded image record of the url.
        SQLiteDatabase s = YMKDatabase.getReadableDatabase2();
        List<DownloadImageInfo> downloadImageInfoList = DownloadImageDao.INSTANCE.getByUrl(s, url);
        if (downloadImageInfoList.isEmpty()
                || TextUtils.isEmpty(downloadImageInfoList.get(0).getPath())) {
            // Return URI with HE domain string if there is no local path
            return NetworkManager.getHeDomainString(url);
        } else {
            String path = downloadImageInfoList.get(0).getPath();
            if (!TextUtils.isEmpty(path)) {
                // Turn the local path into a file:// URI.
                try {
                    return Uri.fromFile(new File(path)).toString();
                } catch (Throwable e) {
                    // If building the URI throws, the raw path is returned instead.
                    Log.e("DownloadImageHelper", "append file scheme failed with path=" + path, e);
                }
            }
            // Fall back to the plain file path
            return path;
        }
    }

    public static class DownloadRequest {
        final String url;
        final String fileName;
        final String uniquePrefix;

        public DownloadRequest(String url) {
            this.url = url;
            // The name is the text after the last separator, e.g. "b.png" for ".../a/b.png". A URL
            // ending in "/" gives an empty name.
            this.fileName = new File(url).getName();
            // The nanosecond prefix keeps two requests for same-named files from writing to the
            // same local file.
            this.uniquePrefix = System.nanoTime() + "";
        }

        public String getLocalPath() {
            if (TextUtils.isEmpty(fileName)) {
                return "";
            } else {
                // The image folder is created if missing. The mkdirs result is ignored because an
                // existing folder also returns false.
                File dir = new File(DownloadFolderHelper.getImageDir());
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
                return new File(dir, uniquePrefix + "_" + fileName).getAbsolutePath();
            }
        }

        public String getUrl() {
            return url;
        }
    }
}
