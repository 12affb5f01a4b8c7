/*
 * Creates ring try-on appliers for a HandCam or a PhotoHandAr. The static factory runs on an io
 * thread: it checks the hand-module flag and the license flag for the target type, enables ring
 * functionality on the target, and builds an anonymous AbstractRingVtoApplier whose hooks forward
 * rendering, reset and bitmap retrieval to that target's hand engine. On success it sends a
 * creation analytics event, and the outcome reaches CreateCallback on the main thread. The
 * abstract methods declare apply, clear and id-query operations. The nested callbacks narrow the
 * HandVtoApplierImpl callbacks for this public API.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.utility.HandParameter;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A RingVtoApplier applies rings to hands on a {@link HandCam} or a {@link PhotoHandAr}.
 */
@Keep
@KeepPublicClassMembers
public abstract class RingVtoApplier {

    /**
     * Create a {@link RingVtoApplier} for the given hand applier target.
     *
     * @param handApplierTarget can be {@link HandCam}/{@link PhotoHandAr}
     * @param createCallback used to receive the created RingVtoApplier.
     */
    public static void create(final HandApplierTarget handApplierTarget,
                              final CreateCallback createCallback) {

        // These null checks run on the caller's thread before anything is scheduled, so a null
        // argument throws right away instead of reaching onFailure.
        Objects.requireNonNullWithMessage(handApplierTarget, "handApplierTarget can't be null");
        Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");

        // Any exception thrown inside this callable becomes a Single error, including the license
        // and unknown-target errors. The subscribe call at the end passes that error to
        // createCallback.onFailure on the main thread.
        Single.<RingVtoApplier>fromCallable(() -> {
            // When hand support is off, both branches are skipped and control falls through to the
            // IllegalArgumentException below.
            if (ModuleConfig.supportHand) {
                if (handApplierTarget instanceof HandCam) {
                    if (!PerfectLib.handFunctionalities.ringLiveEnabled)
                        throw new UnsupportedOperationException("Doesn't have a valid license.");

                    final HandCam handCam = (HandCam) handApplierTarget;

                    // This runs only after the license check passes, so an unlicensed call leaves
                    // the camera's functionality unchanged.
                    handCam.enableFunctionality(Functionality.RING);

                    // The anonymous subclass captures handCam. applyToBitmap loads the ring 3D
                    // object from the parameter's obb path and passes both distance ratios to the
                    // engine. reset only asserts that the camera is not released. getBitmap
                    // returns the future from clearing all engine effects.
                    final AbstractRingVtoApplier abstractRingApplier = new AbstractRingVtoApplier("RingVtoApplierHandCam", handCam.taskDisposables, TryoutEvent.Page.LIVE_CAM) {
                        @Override
                        ListenableFuture<Bitmap> applyToBitmap(HandParameter params) {
                            return handCam.handEngineCtrl.applyRing(handCam.loadRing3dObject(params.obbPath), params.objectDistanceRatioBack, params.objectDistanceRatioPalm);
                        }

                        @Override
                        void reset() {
                            handCam.assertNotReleased();
                        }

                        @Override
                        ListenableFuture<Bitmap> getBitmap() {
                            return handCam.handEngineCtrl.clearAllEffects();
                        }
                    };

                    // The camera's onPictureTakenListener is replaced with one built from this
                    // applier. The PhotoHandAr branch installs no listener.
                    handCam.onPictureTakenListener = RingVtoApplierPictureListener.create(abstractRingApplier);

                    return abstractRingApplier;
                } else if (handApplierTarget instanceof PhotoHandAr) {
                    if (!PerfectLib.handFunctionalities.ringPhotoEnabled)
                        throw new UnsupportedOperationException("Doesn't have a valid license.");

                    final PhotoHandAr photoHandAr = (PhotoHandAr) handApplierTarget;

                    photoHandAr.enableFunctionality(Functionality.RING);

                    // Unlike the camera variant, this variant also overrides onPrepare to call
                    // validateState. The closure's checkInitialized hook reaches that method.
                    return new AbstractRingVtoApplier("RingVtoApplierPhotoHandAr", photoHandAr.taskDisposables, TryoutEvent.Page.PHOTO_EDITING) {
                        @Override
                        ListenableFuture<Bitmap> applyToBitmap(HandParameter params) {
                            return photoHandAr.handEngineCtrl.applyRing(photoHandAr.loadRing3dObject(params.obbPath), params.objectDistanceRatioBack, params.objectDistanceRatioPalm);
                        }

                        @Override
                        void reset() {
                            photoHandAr.assertNotReleased();
                        }

                        @Override
                        ListenableFuture<Bitmap> getBitmap() {
                            return photoHandAr.handEngineCtrl.clearAllEffects();
                        }

                        @Override
                        void onPrepare() {
                            photoHandAr.validateState();
                        }
                    };
                }
            }
            // This is reached for a target that is neither a HandCam nor a PhotoHandAr, and also
            // whenever hand support is disabled.
            throw new IllegalArgumentException("Unknown instance of applier target.");
        })
        .subscribeOn(Schedulers.io())
        .doOnSuccess(rv -> new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.RING).send())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ConsumerSingleObserver<>(rv -> createCallback.onSuccess((AbstractRingVtoApplier) rv), createCallback::onFailure));
    }

    /**
     * The constructor is package-private, so only classes in this package, such as
     * AbstractRingVtoApplier, can subclass it.
     */
    RingVtoApplier() {}

    /**
     * Apply ring VtoSettings.
     *
     * @param vtoSettings {@link VtoSetting}s to be applied.
     * @param applyCallback used to receive the painted bitmap.
     */
    public abstract Cancelable apply(final List<VtoSetting> vtoSettings, final ApplyCallback applyCallback);

    /**
     * Apply {@link EffectId}s.
     *
     * @param effectIds the {@link EffectId}s generated by {@link #getEffectIds}.
     * @param applyCallback used to receive the painted bitmap.
     *
     * @see #getEffectIds(EffectIdCallback)
     * @see #apply
     */
    public abstract void applyEffectIds(final List<EffectId> effectIds, final ApplyCallback applyCallback);

    /**
     * Clear all rings.
     */
    public abstract void clearAllEffects(ApplyCallback callback);

    /**
     * Get the {@link EffectId}s of the applied rings.
     *
     * @param effectIdCallback used to receive the {@link EffectId}s.
     * @see #applyEffectIds
     */
    public abstract void getEffectIds(EffectIdCallback effectIdCallback);

    /**
     * Get the {@link ProductId}s of the applied rings.
     *
     * @param productIdCallback used to receive the {@link ProductId}s.
     */
    public abstract void getProductIds(ProductIdCallback productIdCallback);

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        /**
         * This receives the applier built by create, on the main thread, and only after the
         * creation event has been sent.
         */
        void onSuccess(RingVtoApplier handVtoApplier);

        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends HandVtoApplierImpl.ApplyCallback {
        /**
         * NOP discards both the result bitmap and the error, for callers that must pass an
         * ApplyCallback but ignore the outcome.
         */
        ApplyCallback NOP = new ApplyCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {}
            @Override
            public void onFailure(Throwable error) {}
        };

        @Override
        void onSuccess(Bitmap resultBitmap);

        @Override
        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends HandVtoApplierImpl.EffectIdCallback {
        @Override
        void onSuccess(List<EffectId> paperEffectIds);
        @Override
        void onFailure(Throwable error);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback extends HandVtoApplierImpl.ProductIdCallback {
        @Override
        void onSuccess(List<ProductId> productIds);
        @Override
        void onFailure(Throwable error);
    }
}
