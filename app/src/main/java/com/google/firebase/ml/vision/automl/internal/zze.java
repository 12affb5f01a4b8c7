package com.google.firebase.ml.vision.automl.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.internal.modeldownload.zzx;

/** Success continuation which continues with the task returned by the held {@code zzx}. */
final class zze implements SuccessContinuation<Void, Void> {

  private zzx a;

  @Override
  public final Task<Void> then(Void ignored) {

    // Runs only after the previous task succeeds, then hands on the task returned by the held
    // object.
    return a.s();
  }
}
