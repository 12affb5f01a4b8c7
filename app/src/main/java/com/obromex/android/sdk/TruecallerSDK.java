package com.obromex.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Caller-id sign-in: asks the caller-id app on the device for the user's profile. Without that
 * app nothing is shared and the callback hears "not installed".
 */
public final class TruecallerSDK {
  static final String ACTION_SHARE_PROFILE = "com.obromex.android.sdk.SHARE_PROFILE";
  static final String EXTRA_TRUE_PROFILE = "TRUE_PROFILE";
  private static final int REQUEST_CODE = 100;

  private static TruecallerSDK instance;
  private final TruecallerSdkScope scope;

  private TruecallerSDK(TruecallerSdkScope scope) {
    this.scope = scope;
  }

  public static void init(TruecallerSdkScope scope) {
    instance = new TruecallerSDK(scope);
  }

  public static TruecallerSDK getInstance() {
    if (instance == null) {
      throw new IllegalStateException("TruecallerSDK.init was not called");
    }
    return instance;
  }

  public static void clear() {
    instance = null;
  }

  @Nullable
  private Intent profileIntent(Context context) {
    final Intent intent = new Intent(ACTION_SHARE_PROFILE).putExtras(scope.options);
    return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
  }

  public boolean isUsable() {
    return profileIntent(scope.context) != null;
  }

  public void getUserProfile(Activity activity) {
    final Intent intent = profileIntent(activity);
    if (intent == null) {
      scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_TRUECALLER_NOT_INSTALLED));
    } else {
      activity.startActivityForResult(intent, REQUEST_CODE);
    }
  }

  /**
   * A profile comes back only with RESULT_OK; any other answer means the user declined. The
   * caller-id app, a separate program, hands the profile's fields across as a Bundle.
   */
  public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
    if (requestCode != REQUEST_CODE) {
      return false;
    }
    final Bundle shared = data == null ? null : data.getBundleExtra(EXTRA_TRUE_PROFILE);
    final TrueProfile profile = shared == null ? null : new TrueProfile(shared.getString("firstName"), shared.getString("lastName"),
        shared.getString("phoneNumber"), shared.getString("email"), shared.getString("payload"), shared.getString("signature"),
        shared.getString("signatureAlgorithm"));
    if (resultCode == Activity.RESULT_OK && profile != null) {
      scope.callback.onSuccessProfileShared(profile);
    } else {
      scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_USER_DENIED));
    }
    return true;
  }
}
