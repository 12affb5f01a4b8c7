/*
 * Adapts the shared nail applier base to a live hand camera. Rendering goes through the camera's
 * hand engine controller, and the initialization check defers to the camera's not-released
 * assertion.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.torletro.clgpuimage.CLHandARFilter;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

final class HandCamNailApplier extends NailVtoApplierBase {

  final HandCam cam;

  HandCamNailApplier(String name, final CompositeDisposable taskDisposables, final TryoutEvent.Page page, HandCam cam) {
    super(name, taskDisposables, page);
    this.cam = cam;
  }

  @Override
  ListenableFuture<Bitmap> renderAsync(CLHandARFilter.HandARParameters handARParameters) {
    return cam.handEngineCtrl.applyNail(handARParameters);
  }

  @Override
  void ensureInitialized() {
    // Unlike the photo variant, no session-state check is overridden here; only release is
    // checked.
    cam.assertNotReleased();
  }
}
