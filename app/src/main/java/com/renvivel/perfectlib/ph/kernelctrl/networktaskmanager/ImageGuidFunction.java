/*
 * Shared stateless function that reads the guid attribute of a thumbnail template. It collects
 * image guids when checking that every requested id came back.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ImageGuidFunction implements Function<ThumbnailTemplate, String> {

    private static final ImageGuidFunction instance = new ImageGuidFunction();

    private ImageGuidFunction() {
    }

    public static Function<ThumbnailTemplate, String> getInstance() {
        return instance;
    }

    @Override
    public String apply(ThumbnailTemplate component) {
        // Null guids pass through unchanged.
        return component.attr_guid;
    }
}
