package com.google.firebase.ml.vision.automl.internal;

import com.google.android.gms.internal.firebase_ml.zznq;
import com.google.android.gms.internal.firebase_ml.zzoe;
import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzqo;
import com.google.android.gms.internal.firebase_ml.zzxh;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.internal.modeldownload.RemoteModelManagerInterface;
import com.google.firebase.ml.common.internal.modeldownload.zzn;
import com.google.firebase.ml.common.internal.modeldownload.zzx;
import com.google.firebase.ml.common.internal.modeldownload.zzy;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;

/** Manager for downloaded AutoML remote models. */
public class zzb
    implements RemoteModelManagerInterface<FirebaseAutoMLRemoteModel> {
  private final zzqn a;
  private final zzqo b;

  public zzb(zzqn persistenceManager, zzqo logger) {
    this.a = persistenceManager;
    this.b = logger;
  }

  /** Checks whether the given model is downloaded. */
  final Boolean a(FirebaseAutoMLRemoteModel remoteModel)
      throws Exception {
    // The check builds its helpers from the same persistence manager, so it sees the state that
    // delete clears.
    return zzx.d(
        a,
        remoteModel,
        new com.google.firebase.ml.common.internal.modeldownload.zzg(a),
        new zzy(a, remoteModel)).r();
  }

  /** Deletes the given model from the device. */
  final Void b(FirebaseAutoMLRemoteModel remoteModel)
      throws Exception {
    com.google.firebase.ml.common.internal.modeldownload.zzi modelFileDownloader =
        new com.google.firebase.ml.common.internal.modeldownload.zzi(a);
    // Removes the files stored under the AUTOML type for the name this model returns.
    modelFileDownloader.b(zzn.AUTOML, remoteModel.c());
    return null;
  }

  /** Logs the result of an is-downloaded check. */
  final void c(Task<Boolean> task) {
    // getResult throws if the task failed, so a failed task is logged as not downloaded.
    boolean isDownloaded = task.isSuccessful() && task.getResult();
    b.zza(
        zznq.zzad.zzmg().zzb((zznq.zzah) (zzxh) zznq.zzah
          .zzmn().zzc(zznq.zzal.zza.AUTOML_IMAGE_LABELING)
          .zzal(isDownloaded)
          .zzvn()),
        zzoe.REMOTE_MODEL_IS_DOWNLOADED);
  }

  /** Logs the result of a delete task. */
  final void d(Task<Void> task) {
    // This logs failures too, because it reads isSuccessful rather than the result.
    boolean success = task.isSuccessful();
    b.zza(
        zznq.zzad.zzmg().zzb((zznq.zzaa) (zzxh) zznq.zzaa
          .zzma().zzb(zznq.zzal.zza.AUTOML_IMAGE_LABELING)
          .zzz(success)
          .zzvn()),
        zzoe.REMOTE_MODEL_DELETE_ON_DEVICE);
  }
}
