/*
 * Puts the ring try-on API on top of a shared hand try-on implementation. That implementation is
 * created once in the constructor with the ring effect and is handed this instance. Each public
 * call is forwarded to it unchanged, except that a null apply callback first becomes the no-op
 * callback. Subclasses supply the bitmap source, the reset, and the rendering of a hand parameter
 * onto a bitmap.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.utility.HandParameter;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

import java.util.List;

abstract class AbstractRingVtoApplier extends RingVtoApplier
{
    /**
     * Lets callers pass null for the apply callback, while the implementation always receives an
     * object it can call.
     */
    private static RingVtoApplier.ApplyCallback nullToNop(RingVtoApplier.ApplyCallback applyCallback)
    {
        return applyCallback == null ? RingVtoApplier.ApplyCallback.NOP : applyCallback;
    }

    private final HandVtoApplierImpl impl;

    AbstractRingVtoApplier(String featureType, CompositeDisposable compositeDisposable, TryoutEvent.Page pageView)
    {
        // Final and built once, so every apply, clear and query call on this instance goes to the
        // same implementation and shares its state.
        impl = new RingVtoApplierImplClosure(this, featureType, compositeDisposable, PerfectEffect.RING, pageView);
    }

    @Override
    public Cancelable apply(List<VtoSetting> vtoSettingInputs, ApplyCallback applyCallback)
    {
        return impl.applySkus(vtoSettingInputs, nullToNop(applyCallback));
    }

    @Override
    public void applyEffectIds(List<EffectId> effectIds, ApplyCallback applyCallback)
    {
        impl.applyEffectIds(effectIds, nullToNop(applyCallback));
    }

    @Override
    public void clearAllEffects(ApplyCallback applyCallback)
    {
        impl.clearAllEffects(nullToNop(applyCallback));
    }

    @Override
    public void getEffectIds(EffectIdCallback callback)
    {
        impl.getEffectIds(callback);
    }

    @Override
    public void getProductIds(ProductIdCallback callback)
    {
        impl.getProductIds(callback);
    }

    abstract ListenableFuture<Bitmap> getBitmap();

    abstract void reset();

    abstract ListenableFuture<Bitmap> applyToBitmap(HandParameter handParameter);

    /**
     * Empty hook that subclasses may override.
     */
    void onPrepare()
    {
    }

    void onPictureTaken()
    {
        impl.onPictureTaken();
    }
}
