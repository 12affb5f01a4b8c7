/*
 * Builds a bracelet try-on applier for either a live-camera hand target or a photo hand target,
 * off the main thread. create checks its arguments, then on an IO thread checks the hand module
 * flag and the license flag for the target kind, and enables the bracelet functionality on the
 * target. It then returns an anonymous AbstractBraceletVtoApplier whose render, reset and clear
 * hooks call into that target's hand engine. The abstract methods form the public apply and query
 * API, and the callback interfaces narrow the HandVtoApplierImpl callbacks to this type.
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

@Keep
@KeepPublicClassMembers
public abstract class BraceletVtoApplier {
    BraceletVtoApplier() {
    }

    /**
     * The two null checks throw on the caller's thread before anything is scheduled. Every later
     * failure reaches callback.onFailure on the main thread: module off, missing license or an
     * unknown target type.
     */
    public static void create(HandApplierTarget hand, CreateCallback callback) {
        Objects.requireNonNullWithMessage(hand, "handApplierTarget can't be null");
        Objects.requireNonNullWithMessage(callback, "createCallback can't be null");
        // The callable runs on an IO scheduler, and the creation analytics event is sent on that
        // same thread after success. Only then is the result moved to the main thread for the
        // callback.
        Single.fromCallable(() -> {
            // When supportHand is false both branches are skipped, so a disabled module is
            // reported as an unknown target rather than as a license error.
            if (ModuleConfig.supportHand) {
                if (hand instanceof HandCam) {
                    // check for Hand API license
                    if (!PerfectLib.handFunctionalities.braceletLiveEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    HandCam handCam = (HandCam) hand;
                    // Enabling happens on the IO thread before the applier exists, so the target
                    // is already in bracelet mode when onSuccess receives the applier.
                    handCam.enableFunctionality(Functionality.BRACELET);
                    AbstractBraceletVtoApplier applier = new AbstractBraceletVtoApplier("BraceletVtoApplierHandCam", handCam.taskDisposables, TryoutEvent.Page.LIVE_CAM) {

                        @Override
                        ListenableFuture<Bitmap> applyToBitmap(HandParameter param) {
                            // Loads the 3D wrist object from the parameter's obb path and passes
                            // it with the distance ratio and rigid-body flag; the returned future
                            // yields the rendered bitmap.
                            return handCam.handEngineCtrl.applyWrist(handCam.loadWrist3dObject(param.obbPath),
                                    param.objectDistanceRatio, param.isRigidBody);
                        }

                        @Override
                        void reset() {
                            // reset only asserts the camera has not been released; it clears
                            // nothing.
                            handCam.assertNotReleased();
                        }

                        @Override
                        ListenableFuture<Bitmap> getBitmap() {
                            // getBitmap returns the future from clearing all engine effects, and
                            // the closure's renderCurrent calls this.
                            return handCam.handEngineCtrl.clearAllEffects();
                        }

                    };
                    // Pictures taken by the camera go to this applier; a later create on the same
                    // HandCam replaces the listener.
                    handCam.onPictureTakenListener = applier::onPictureTaken;
                    return applier;

                } else if (hand instanceof PhotoHandAr) {
                    // check for Hand API license
                    if (!PerfectLib.handFunctionalities.braceletPhotoEnabled) {
                        throw new UnsupportedOperationException("Doesn't have a valid license.");
                    }
                    PhotoHandAr handAr = (PhotoHandAr) hand;
                    handAr.enableFunctionality(Functionality.BRACELET);
                    // Unlike the camera variant, this one also overrides onPrepare to validate the
                    // photo target's state, and it installs no picture listener.
                    return new AbstractBraceletVtoApplier("BraceletVtoApplierPhotoHandAr", handAr.taskDisposables, TryoutEvent.Page.PHOTO_EDITING) {

                        @Override
                        ListenableFuture<Bitmap> applyToBitmap(HandParameter param) {
                            return handAr.handEngineCtrl.applyWrist(handAr.loadWrist3dObject(param.obbPath),
                                    param.objectDistanceRatio, param.isRigidBody);
                        }

                        @Override
                        void reset() {
                            handAr.assertNotReleased();
                        }

                        @Override
                        ListenableFuture<Bitmap> getBitmap() {
                            return handAr.handEngineCtrl.clearAllEffects();
                        }

                        @Override
                        void onPrepare() {
                            handAr.validateState();
                        }
                    };
                }
            }
            // Reached when supportHand is false or when the target is neither a HandCam nor a
            // PhotoHandAr.
            throw new IllegalArgumentException("Unknown instance of applier target.");
        }).subscribeOn(Schedulers.io())
                .doOnSuccess(type -> new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.BRACELET).send())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(callback::onSuccess, callback::onFailure));
    }

    public abstract void applyEffectIds(List<EffectId> effectIds, ApplyCallback callback);

    public abstract void getProductIds(ProductIdCallback callback);

    public abstract void getEffectIds(EffectIdCallback callback);

    public abstract void clearAllEffects(ApplyCallback callback);

    /**
     * The settings list may mix feature types; the closure's createHandParameter uses only the
     * first bracelet setting whose SKU is found.
     */
    public abstract Cancelable apply(List<VtoSetting> faceSettings, ApplyCallback callback);

    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onSuccess(BraceletVtoApplier braceletVtoApplier);

        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ApplyCallback extends HandVtoApplierImpl.ApplyCallback {
        /**
         * Shared callback that ignores both outcomes, for callers that do not need the result.
         */
        ApplyCallback NOP = new ApplyCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        };

        @Override
        void onSuccess(Bitmap bitmap);

        @Override
        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface EffectIdCallback extends HandVtoApplierImpl.EffectIdCallback {
        @Override
        void onSuccess(List<EffectId> effectIds);

        @Override
        void onFailure(Throwable throwable);
    }

    @Keep
    @KeepPublicClassMembers
    public interface ProductIdCallback extends HandVtoApplierImpl.ProductIdCallback {
        @Override
        void onSuccess(List<ProductId> productIds);

        @Override
        void onFailure(Throwable throwable);
    }

}
