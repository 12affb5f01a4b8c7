/*
 * Adapts the shared nail applier base to a still-photo hand target. Rendering goes through the
 * photo target's hand engine controller. It overrides both the session check, delegated to
 * validateState, and the initialization check, delegated to assertNotReleased, while the camera
 * variant overrides only the latter.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.torletro.clgpuimage.CLHandARFilter;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

final class PhotoHandNailApplier extends NailVtoApplierBase {
  final PhotoHandAr photoHandAr;

  PhotoHandNailApplier(String name, final CompositeDisposable taskDisposables, final TryoutEvent.Page page, PhotoHandAr photoHandAr) {
    super(name, taskDisposables, page);
    this.photoHandAr = photoHandAr;
  }

  @Override
  ListenableFuture<Bitmap> renderAsync(CLHandARFilter.HandARParameters handARParameters) {
    return photoHandAr.handEngineCtrl.applyNail(handARParameters);
  }

  @Override
  void ensureSessionValid() {
    // Runs the photo target's own state validation before work that needs a valid session.
    photoHandAr.validateState();
  }

  @Override
  void ensureInitialized() {
    photoHandAr.assertNotReleased();
  }
}
