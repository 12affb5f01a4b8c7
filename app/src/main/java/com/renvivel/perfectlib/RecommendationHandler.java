/*
 * A process-wide singleton that routes recommendation requests to the skin-care or shade-finder
 * handler, chosen by a RecommendationType. Each public method first throws at once if a required
 * argument is null. It then checks the type's license and then whether the matching module is
 * enabled, and reports refusals by handing a failure callback to PfCommons.post. clearAll is the
 * only method that runs work from both modules, merging their clear operations. The nested
 * callback interfaces carry the results back to the caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.EventPublisher;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.List;

@Keep
@KeepPublicClassMembers
public final class RecommendationHandler {
  /**
   * Holder idiom: the JVM initializes this class on the first getInstance call, so exactly one
   * instance is created lazily and thread-safely.
   */
  private static final class Singleton {
    static final RecommendationHandler instance = new RecommendationHandler();
  }

  public static RecommendationHandler getInstance() {
    return Singleton.instance;
  }

  public void clearAll(ClearAllCallback callback) {
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    Log.debug("RecommendationHandler", "[clearAll] start");
    // If neither module is enabled the list stays empty, and Completable.merge of an empty list
    // completes at once, so the callback still gets onSuccess.
    ImmutableList.Builder<Completable> completables = ImmutableList.builder();
    if (SkinCare3RecommendationHandler.isModuleEnabled()) {
      completables.add(SkinCare3RecommendationHandler.getInstance().clearAll());
    }
    if (ShadeFinderRecommendationHandler.isModuleConfigEnabled()) {
      completables.add(ShadeFinderRecommendationHandler.getInstance().clearAll2());
    }

    // Merge subscribes to every clear operation together; the first error ends the whole operation
    // with onFailure. observeOn moves both callbacks onto the Android main thread.
    Completable.merge(completables.build())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CallbackCompletableObserver(
                    t -> {
                      Log.error("RecommendationHandler", "[clearAll] failed", t);
                      callback.onFailure(t);
                    },
                    () -> {
                      Log.debug("RecommendationHandler", "[clearAll] succeeded");
                      callback.onSuccess();
                    }));
  }

  /**
   * jsExecutor is required only for SKIN_CARE and is null-checked in that branch alone, so
   * SHADE_FINDER callers may pass null; recommendationData is passed on unchecked.
   */
  public <T> void getRecommendedProducts(RecommendationType type,
                                         RecommendationData recommendationData,
                                         JsExecutor jsExecutor,
                                         GetRecommendedProductsCallback<T> callback) {
    Objects.requireNonNullWithMessage(type, "type can't be null");
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    // The license check comes before the module check, so an unlicensed type fails with
    // UnsupportedOperationException even when its module is enabled.
    if (type.isNotLicensed()) {
      PfCommons.post(() -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return;
    }

    if (type == RecommendationType.SKIN_CARE && SkinCare3RecommendationHandler.isModuleEnabled()) {
      SkinCare3RecommendationHandler.getInstance().getRecommendedProducts(recommendationData, Objects.requireNonNullWithMessage(jsExecutor, "jsExecutor can't be null"), callback);
    } else if (type == RecommendationType.SHADE_FINDER && ShadeFinderRecommendationHandler.isModuleConfigEnabled()) {
      ShadeFinderRecommendationHandler.getInstance().getRecommendedProducts(recommendationData, callback);
    } else {
      // Also reached for a licensed type whose module is disabled, which then reports the same
      // unsupported-type error.
      PfCommons.post(() -> callback.onFailure(new IllegalArgumentException("Unsupported type=" + type)));
    }
  }

  /**
   * Only SKIN_CARE has a survey form; a licensed SHADE_FINDER request fails here with
   * IllegalArgumentException.
   */
  public void getSurveyForm(RecommendationType type, GetSurveyFormCallback callback) {
    Objects.requireNonNullWithMessage(type, "type can't be null");
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    if (type.isNotLicensed()) {
      PfCommons.post(() -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return;
    }

    if (type == RecommendationType.SKIN_CARE && SkinCare3RecommendationHandler.isModuleEnabled()) {
      SkinCare3RecommendationHandler.getInstance().getSurveyForm(callback);
    } else {
      PfCommons.post(() -> callback.onFailure(new IllegalArgumentException("Unsupported type=" + type)));
    }
  }

  /**
   * On success the module handler's own Cancelable is returned; on the license and unsupported
   * paths the caller gets DownloadTaskCancelable.NOP, while the failure goes to the callback.
   */
  public Cancelable syncServer(RecommendationType type, SyncServerCallback callback) {
    Objects.requireNonNullWithMessage(type, "type can't be null");
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    if (type.isNotLicensed()) {
      PfCommons.post(() -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return DownloadTaskCancelable.NOP;
    }

    if (type == RecommendationType.SKIN_CARE && SkinCare3RecommendationHandler.isModuleEnabled()) {
      return SkinCare3RecommendationHandler.getInstance().syncServer(callback);
    } else if (type == RecommendationType.SHADE_FINDER && ShadeFinderRecommendationHandler.isModuleConfigEnabled()) {
      return ShadeFinderRecommendationHandler.getInstance().syncServer(callback);
    } else {
      PfCommons.post(() -> callback.onFailure(new IllegalArgumentException("Unsupported type=" + type)));
      return DownloadTaskCancelable.NOP;
    }
  }

  /**
   * Groups a running sync's cancelable, its event publisher and its completable, so the whole task
   * can be held and cancelled as one value.
   */
  static class SyncingTask {
    final DownloadTaskCancelable cancelable;
    final EventPublisher eventPublisher;
    final Completable completable;

    // Disposing cancels the underlying download task.
    @SuppressWarnings("unused")
    final Disposable disposable;

    SyncingTask(DownloadTaskCancelable cancelable, EventPublisher eventPublisher, Completable completable) {
      this.cancelable = cancelable;
      this.completable = completable;
      this.eventPublisher = eventPublisher;
      this.disposable = Disposables.fromAction(cancelable::cancel);
    }
  }

  /**
   * Private so that the Singleton holder is the only place that creates an instance.
   */
  private RecommendationHandler() {
  }

  @Keep
  @KeepPublicClassMembers
  public interface SyncServerCallback extends EventPublisher.Subscriber {
    void progress(double progress);

    void onSuccess();

    void onFailure(Throwable cause);
  }

  @Keep
  @KeepPublicClassMembers
  public interface GetSurveyFormCallback {
    void onSuccess(SurveyForm surveyForm);

    void onFailure(Throwable cause);
  }

  @Keep
  @KeepPublicClassMembers
  public interface GetRecommendedProductsCallback<T> {
    void onSuccess(List<T> result);

    void onFailure(Throwable cause);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ClearAllCallback {
    void onSuccess();

    void onFailure(Throwable cause);
  }
}
