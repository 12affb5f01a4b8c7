/*
 * Public entry point for watch try-on on a hand target. create runs the target checks on an io
 * thread, switches the HandCam or PhotoHandAr to the WATCH functionality, and builds an anonymous
 * WatchVtoApplierBase whose bitmap work goes through that target's handEngineCtrl. A create event
 * is sent on success, still on the io thread, and then the applier or the error reaches
 * CreateCallback on the main thread. The abstract methods are the operations the created applier
 * offers, and each reports through one of the nested callback interfaces.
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
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.List;

@Keep
@KeepPublicClassMembers
public abstract class WatchVtoApplier {
    /**
     * Package-private, so only classes in this package, such as the anonymous appliers built in
     * create, can subclass it.
     */
    WatchVtoApplier() {
    }

    /**
     * Both arguments are checked for null at call time, not inside the async work. The result is
     * always delivered through createCallback, never returned. Only HandCam and PhotoHandAr
     * targets are accepted, and only when hand support is built in and the matching license flag
     * is set; any other case ends in onFailure.
     */
    public static void create(final HandApplierTarget handApplierTarget, final CreateCallback createCallback) {
        Objects.requireNonNullWithMessage(handApplierTarget, "handApplierTarget can't be null");
        Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");
        // fromCallable defers every check below until subscription, so license and type errors
        // arrive as onFailure instead of being thrown to the caller of create.
        final Single<WatchVtoApplierBase> single = Single.fromCallable(() -> {
            if (ModuleConfig.supportHand) {
                if (handApplierTarget instanceof HandCam) {
                    // A missing license fails creation with UnsupportedOperationException, which
                    // is passed to onFailure.
                    if (!PerfectLib.handFunctionalities.watchLiveEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    HandCam cam = (HandCam) handApplierTarget;
                    // This runs on the io thread before the applier is built, so WATCH is already
                    // enabled on the camera by the time the callback fires.
                    cam.enableFunctionality(Functionality.WATCH);
                    // The applier receives the camera's own taskDisposables and is tagged with the
                    // LIVE_CAM page.
                    WatchVtoApplierBase watchVtoObjectApplier = new WatchVtoApplierBase("WatchVtoApplierHandCam", cam.taskDisposables, TryoutEvent.Page.LIVE_CAM) {
                        final HandCam handCam = cam;

                        @Override
                        ListenableFuture<Bitmap> loadBitmap(HandParameter handParameter) {
                            // Loads the wrist 3D object from the parameter's obb path, then
                            // applies it with the distance ratio and rigid-body flag, and the
                            // future yields the rendered bitmap.
                            return this.handCam.handEngineCtrl.applyWrist(this.handCam.loadWrist3dObject(handParameter.obbPath), handParameter.objectDistanceRatio, handParameter.isRigidBody);
                        }

                        @Override
                        void releaseResources() {
                            // The body only calls assertNotReleased on the camera.
                            this.handCam.assertNotReleased();
                        }

                        @Override
                        ListenableFuture<Bitmap> getPreviewBitmap() {
                            // Clearing all effects gives the bare preview, and that bitmap is what
                            // getPreviewBitmap hands back.
                            return this.handCam.handEngineCtrl.clearAllEffects();
                        }
                    };
                    // Registers this applier as the camera's picture-taken listener, which
                    // replaces any listener set earlier.
                    cam.onPictureTakenListener = WatchVtoApplierPictureTakenListener.create(watchVtoObjectApplier);
                    return watchVtoObjectApplier;
                }
                // The photo path mirrors the camera path, but it checks watchPhotoEnabled, uses
                // the PHOTO_EDITING page and sets no picture-taken listener.
                if (handApplierTarget instanceof PhotoHandAr) {
                    if (!PerfectLib.handFunctionalities.watchPhotoEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    PhotoHandAr ar = (PhotoHandAr) handApplierTarget;
                    ar.enableFunctionality(Functionality.WATCH);
                    return new WatchVtoApplierBase("WatchVtoApplierPhotoHandAr", ar.taskDisposables, TryoutEvent.Page.PHOTO_EDITING) {
                        final PhotoHandAr photoHandAr = ar;

                        @Override
                        ListenableFuture<Bitmap> loadBitmap(HandParameter handParameter) {
                            return this.photoHandAr.handEngineCtrl.applyWrist(this.photoHandAr.loadWrist3dObject(handParameter.obbPath), handParameter.objectDistanceRatio, handParameter.isRigidBody);
                        }

                        @Override
                        void releaseResources() {
                            this.photoHandAr.assertNotReleased();
                        }

                        @Override
                        ListenableFuture<Bitmap> getPreviewBitmap() {
                            return this.photoHandAr.handEngineCtrl.clearAllEffects();
                        }

                        @Override
                        void onPrepare() {
                            // Only the photo applier overrides onPrepare, so validateState runs on
                            // the photo target; the camera applier keeps the base version.
                            this.photoHandAr.validateState();
                        }
                    };
                }
            }
            // Reached when hand support is disabled, or when the target is neither a HandCam nor a
            // PhotoHandAr.
            throw new IllegalArgumentException("Unknown instance of applier target.");
        }).subscribeOn(Schedulers.io()).doOnSuccess(applier -> new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.WATCH).send())
                .observeOn(AndroidSchedulers.mainThread());
        // The method references bind the caller's callback, so success and failure both arrive on
        // the main thread chosen by observeOn above.
        final Consumer<WatchVtoApplier> consumer = createCallback::onSuccess;
        Consumer<Throwable> consumer2 = createCallback::onFailure;
        // Subscribing starts the io work, and create returns at once without waiting for it.
        single.subscribe(new ConsumerSingleObserver<>(consumer, consumer2));
    }

    public abstract Cancelable apply(List<VtoSetting> list, ApplyCallback applyCallback);

    public abstract void applyEffectIds(List<EffectId> list, ApplyCallback applyCallback);

    public abstract void clearAllEffects(ApplyCallback applyCallback);

    public abstract void getEffectIds(EffectIdCallback effectIdCallback);

    public abstract void getProductIds(ProductIdCallback productIdCallback);

    /**
     * Extends the generic hand applier callback, so one instance can be passed straight to
     * HandVtoApplierImpl code.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends HandVtoApplierImpl.ApplyCallback {
        /**
         * Callback that does nothing, for callers that do not need to hear the result.
         */
        public static final ApplyCallback NOP = new ApplyCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure(Throwable th) {
            }
        };

        @Override
        void onFailure(Throwable th);

        @Override
        void onSuccess(Bitmap bitmap);
    }

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onFailure(Throwable th);

        /**
         * Receives the applier built in create, called on the main thread.
         */
        void onSuccess(WatchVtoApplier watchVtoObjectApplier);
    }

    /**
     * Like ApplyCallback, this narrows a HandVtoApplierImpl callback into the public API, and
     * ProductIdCallback below does the same.
     */
    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends HandVtoApplierImpl.EffectIdCallback {
        @Override
        void onFailure(Throwable th);

        @Override
        void onSuccess(List<EffectId> list);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback extends HandVtoApplierImpl.ProductIdCallback {
        @Override
        void onFailure(Throwable th);

        @Override
        void onSuccess(List<ProductId> list);
    }
}
