package com.google.firebase.ml.vision.automl.internal;

import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;

import java.util.concurrent.Callable;

/** Callable which deletes an AutoML remote model from the device. */
final class zza implements Callable<Void> {
  private zzb a;

  private FirebaseAutoMLRemoteModel b;

  @Override
  public final Void call() throws Exception {
    // The result is always null, because the delete method returns null.
    return a.b(b);
  }
}
