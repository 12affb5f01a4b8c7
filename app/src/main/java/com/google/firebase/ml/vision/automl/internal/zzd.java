package com.google.firebase.ml.vision.automl.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener which is called when a delete task of a remote AutoML model is completed.
 */
final class zzd implements OnCompleteListener<Void> {
  private zzb a;

  @Override
  public final void onComplete(Task<Void> task) {
    // Logs the outcome whether the delete succeeded or failed.
    a.d(task);
  }
}
