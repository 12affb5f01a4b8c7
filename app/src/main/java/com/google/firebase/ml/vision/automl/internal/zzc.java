package com.google.firebase.ml.vision.automl.internal;

import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;

import java.util.concurrent.Callable;

/** Callable which checks if the specified AutoML model is downloaded. */
final class zzc implements Callable<Boolean> {
  private zzb a;

  private FirebaseAutoMLRemoteModel b;

  @Override
  public final Boolean call() throws Exception {
    // Checks whether the held model is downloaded, using the held manager.
    return a.a(b);
  }
}
