package com.google.firebase.ml.vision.automl.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener which is called when an `isDownloaded` check task is completed for a remote
 * AutoML model, which can be used for logging purposes for example.
 */
final class zzf implements OnCompleteListener<Boolean> {
  private zzb a;

  @Override
  public final void onComplete(Task<Boolean> task) {
    // Passes the task to the logger, which logs a failed check as not downloaded.
    a.c(task);
  }
}
