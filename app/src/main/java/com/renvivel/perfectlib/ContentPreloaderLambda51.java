/*
 * Copies a file from the preloader's SKU folder for each name pair, rethrowing I/O failures
 * unchecked.
 */
package com.renvivel.perfectlib;
import java.io.IOException;
import com.renvivel.common.utility.Unchecked;

/**
 * Hook that hands both strings to ContentPreloader, bound to the preloader instance captured at
 * creation.
 */
final class ContentPreloaderLambda51 implements SkuDataForProtocol.ExtraInfoImageProcessor {
    private final ContentPreloader preloader;

    private ContentPreloaderLambda51(ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }

    public static SkuDataForProtocol.ExtraInfoImageProcessor create(ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda51(contentPreloader);
    }

    @Override
    public void process(String first, String second) {
        try {
            // skuPath is read on every call, not at creation, so later changes to it apply.
            this.preloader.copyFileFromFolder(this.preloader.skuPath, first, second);
        } catch (IOException e) {
            // process() declares no IOException, so the failure must leave unchecked.
            throw Unchecked.asRuntime(e);
        }
    }
}
