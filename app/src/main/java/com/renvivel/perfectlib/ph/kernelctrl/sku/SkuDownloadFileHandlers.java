/*
 * Handles the two zip downloads of a SKU, its room images and its content, through one
 * SkuFileHandler contract. isFileReady() checks the downloaded zip against its expected MD5, and
 * install() unpacks it into getTargetPath(). Paths come from SkuDownloads metadata built from the
 * record and the download type. With inPlace the zip is unpacked into a temp folder that is itself
 * the target. Otherwise the zip goes to the temp folder first and is then moved or copied into the
 * final folder, and the temp folder is deleted.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;

import java.io.File;
import java.io.IOException;

public final class SkuDownloadFileHandlers {

    public interface SkuFileHandler {
        String getUrl();

        void install(boolean deleteDownloadFile);

        boolean isFileReady();

        String getTargetPath();
    }

    public static class ImageZipHandler extends AbstractZipHandler {
        public ImageZipHandler(SkuRecord record, boolean inPlace) {
            super(SkuDownloads.createMetadata(record, SkuDownloads.DownloadType.IMAGE_ZIP), inPlace);
        }

        @Override
        public String getUrl() {
            return zipSource.getSku().getSkuImagesRoomZip();
        }

        @Override
        String getMd5() {
            return zipSource.getSku().getSkuImagesRoomZipMd5();
        }
    }

    public static class ContentZipHandler extends AbstractZipHandler {
        public ContentZipHandler(SkuRecord record, boolean inPlace) {
            super(SkuDownloads.createMetadata(record, SkuDownloads.DownloadType.CONTENT_ZIP), inPlace);
        }

        @Override
        public String getUrl() {
            return zipSource.getSku().getContentZip();
        }

        @Override
        String getMd5() {
            return zipSource.getSku().getContentZipMd5();
        }
    }

    abstract static class AbstractZipHandler implements SkuFileHandler {
        /**
         * Visible to the subclasses, which read the record from it to supply the URL and MD5.
         */
        final SkuDownloads.SkuDownloadMetadata zipSource;
        private final boolean inPlace;

        AbstractZipHandler(SkuDownloads.SkuDownloadMetadata zipSource, boolean inPlace) {
            this.zipSource = zipSource;
            this.inPlace = inPlace;
        }

        /** The MD5 the downloaded zip must have. */
        abstract String getMd5();

        /**
         * Sibling of the final folder with a _temp suffix; for example, a folder of sku/abc gives
         * sku/abc_temp.
         */
        private String getTempPath() {
            return SkuDownloads.getFolder(zipSource) + "_temp";
        }

        private File getDownloadFile() {
            return new File(SkuDownloads.getPath(zipSource));
        }

        /**
         * removeTemp is the interface's deleteDownloadFile: when true, the zip is deleted after
         * the attempt, whether or not it succeeded.
         */
        @Override
        public void install(boolean removeTemp) {
            File dstRootDir = new File(getTargetPath());
            File tempRootDir = new File(getTempPath());
            File downloadFile = getDownloadFile();
            try {
                UnzipHelper.unzip(downloadFile, tempRootDir);
                if (!inPlace) {
                    // When the target is absent, the unpacked tree is moved in one rename and a
                    // failed rename becomes an IOException; when the target exists, the files are
                    // copied over it instead.
                    if (!dstRootDir.exists()) {
                        if (!tempRootDir.renameTo(dstRootDir)) {
                            throw new IOException("Can't rename src=\"" + tempRootDir + "\" to dst=\"" + dstRootDir + "\"");
                        }
                    } else {
                        FileUtils.copy(tempRootDir, dstRootDir);
                    }
                }
            } catch (Throwable e) {
                // Any failure, including the IOException above, propagates unchecked once the
                // cleanup in finally has run.
                throw Unchecked.asRuntime(e);
            } finally {
                // An in-place install must keep the temp folder because it is the target; other
                // installs drop it once it has been moved or copied.
                if (!inPlace) {
                    FileUtils.deleteRecursive(tempRootDir);
                }
                if (removeTemp) {
                    FileUtils.deleteRecursive(downloadFile);
                }
            }
        }

        @Override
        public boolean isFileReady() {
            // A missing file returns false. An existing file with a wrong MD5, or any error while
            // hashing, is deleted and also returns false, because the RuntimeException thrown on a
            // mismatch is caught below.
            File downloadFile = getDownloadFile();
            try {
                if (downloadFile.exists()) {
                    boolean isValidMD5 = SkuDownloads.hashMatches(getMd5(), downloadFile);
                    String str = "SkuDownloadFileHandlers";
                    StringBuilder append = new StringBuilder().append("[isFileReady] downloadFile=").append(downloadFile).append(", isFileExisting=true, isValidMD5=");
                    Object valueOf = Boolean.valueOf(isValidMD5);
                    Log.debug(str, append.append(valueOf).toString());
                    if (isValidMD5) {
                        return true;
                    }
                    throw new RuntimeException("MD5 check failed");
                }
                Log.debug("SkuDownloadFileHandlers", "[isFileReady] downloadFile=" + downloadFile + ", isFileExisting=false");
                return false;
            } catch (Throwable e) {
                FileUtils.deleteRecursive(downloadFile);
                return false;
            }
        }

        @Override
        public String getTargetPath() {
            // Must agree with install(): in-place installs unpack into the temp folder, so that
            // folder is reported as the target.
            return inPlace ? getTempPath() : SkuDownloads.getFolder(zipSource);
        }
    }
}
