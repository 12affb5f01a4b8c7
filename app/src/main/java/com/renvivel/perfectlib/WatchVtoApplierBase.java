/*
 * Gives the watch try-on applier its public operations by forwarding each call to a
 * HandVtoApplierImpl built for the WATCH effect. Subclasses supply resource release and the
 * bitmaps for loading and preview.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.core.clflurry.TryoutEvent.Page;
import com.renvivel.perfectlib.ph.utility.HandParameter;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

import java.util.List;

abstract class WatchVtoApplierBase extends WatchVtoApplier {

    /**
     * Created once in the constructor from this object, the id string, the page and the shared
     * disposable; every public call is handled by it.
     */
    private final HandVtoApplierImpl applierImpl;

    WatchVtoApplierBase(String str, CompositeDisposable compositeDisposable, Page page) {
        this.applierImpl = new WatchVtoApplierImplClosure(this, str, compositeDisposable, PerfectEffect.WATCH, page);
    }

    void onPrepare() {
    }

    abstract void releaseResources();

    /**
     * apply, applyEffectIds and clearAllEffects pass their callback through here, so the
     * implementation never receives null for those three.
     */
    private static WatchVtoApplier.ApplyCallback nonNullCallback(WatchVtoApplier.ApplyCallback applyCallback) {
        return applyCallback == null ? WatchVtoApplier.ApplyCallback.NOP : applyCallback;
    }

    @Override // com.renvivel.perfectlib.WatchVtoApplier
    public Cancelable apply(List<VtoSetting> list, WatchVtoApplier.ApplyCallback applyCallback) {
        return this.applierImpl.applySkus(list, nonNullCallback(applyCallback));
    }

    @Override // com.renvivel.perfectlib.WatchVtoApplier
    public void applyEffectIds(List<EffectId> list, WatchVtoApplier.ApplyCallback applyCallback) {
        this.applierImpl.applyEffectIds(list, nonNullCallback(applyCallback));
    }

    @Override // com.renvivel.perfectlib.WatchVtoApplier
    public void clearAllEffects(WatchVtoApplier.ApplyCallback applyCallback) {
        this.applierImpl.clearAllEffects(nonNullCallback(applyCallback));
    }

    @Override // com.renvivel.perfectlib.WatchVtoApplier
    public void getEffectIds(WatchVtoApplier.EffectIdCallback effectIdCallback) {
        this.applierImpl.getEffectIds(effectIdCallback);
    }

    @Override // com.renvivel.perfectlib.WatchVtoApplier
    public void getProductIds(WatchVtoApplier.ProductIdCallback productIdCallback) {
        this.applierImpl.getProductIds(productIdCallback);
    }

    abstract ListenableFuture<Bitmap> loadBitmap(HandParameter handParameter);

    abstract ListenableFuture<Bitmap> getPreviewBitmap();

    /**
     * Forwards the capture event so the implementation can react to a taken picture.
     */
    void onPictureTaken() {
        applierImpl.onPictureTaken();
    }
}
