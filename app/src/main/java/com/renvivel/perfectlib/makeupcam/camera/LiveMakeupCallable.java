/*
 * Pairs a controller with a fun-sticker template in a raw Callable. Its call() returns whatever
 * LiveMakeupCtrl.buildSticker produces for that pair. Any exception it throws passes to whoever
 * invokes call().
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;

import java.util.concurrent.Callable;

final class LiveMakeupCallable implements Callable {
    private final LiveMakeupCtrl controller;
    private final FunStickerTemplate template;

    private LiveMakeupCallable(LiveMakeupCtrl controller, FunStickerTemplate template) {
        this.controller = controller;
        this.template = template;
    }

    public static Callable create(LiveMakeupCtrl controller, FunStickerTemplate template) {
        return new LiveMakeupCallable(controller, template);
    }

    @Override
    public Object call() throws Exception {
        return LiveMakeupCtrl.buildSticker(controller, template);
    }
}
