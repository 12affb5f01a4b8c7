/*
 * Binds a PhotoMakeupInternal, an int, a flag, a List and a fun-sticker hint callback into an
 * RxJava Function. The incoming stream item fills the third, Iterable, argument of
 * applyEffectIdsSingle, and that call's return value becomes the mapped result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda67 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int value;
    private final boolean flag;
    private final List list;
    private final VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback;

    private PhotoMakeupInternalLambda67(PhotoMakeupInternal photoMakeupInternal, int value, boolean flag, List list, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.value = value;
        this.flag = flag;
        this.list = list;
        this.funStickerActionHintCallback = funStickerActionHintCallback;
    }

    public static Function of(PhotoMakeupInternal photoMakeupInternal, int value, boolean flag, List list, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new PhotoMakeupInternalLambda67(photoMakeupInternal, value, flag, list, funStickerActionHintCallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only the Iterable comes from the stream; the int, flag, list and callback are fixed
        // through of, so one instance reuses the same settings for every item it maps. An item
        // that is not an Iterable throws ClassCastException.
        return this.photoMakeupInternal.applyEffectIdsSingle(this.value, this.flag, (Iterable) obj, this.list, this.funStickerActionHintCallback);
    }
}
