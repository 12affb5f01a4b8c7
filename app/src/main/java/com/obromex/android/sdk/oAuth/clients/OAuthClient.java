/*
 * Opens the companion app's authorization screen and turns its result into callback calls. A
 * launch from an activity or a fragment builds an intent from the app signature hash, package
 * name, SDK variant strings and the request settings held by the base class. A null intent is
 * reported as not installed, and a missing target activity as activity-not-found. onActivityResult
 * then unpacks the returned response parcel and reports success or a typed failure through the
 * same callback.
 */
package com.obromex.android.sdk.oAuth.clients;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obromex.android.sdk.R;
import com.obromex.android.sdk.oAuth.OAuthResponse;
import com.obromex.android.sdk.oAuth.SdkOptionsEvaluator;
import com.obromex.android.sdk.oAuth.ShareProfileHelperV2;
import com.obromex.android.sdk.oAuth.TcOAuthCallback;
import com.obromex.android.sdk.oAuth.TcOAuthError;
import com.obromex.android.sdk.oAuth.UtilsV2;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class OAuthClient extends BaseClient {

  @NonNull private final SdkOptionsEvaluator sdkOptionsEvaluator;

  public OAuthClient(
      @NonNull Context context,
      @NonNull String clientId,
      @NonNull TcOAuthCallback callback,
      @NonNull SdkOptionsEvaluator sdkOptionsEvaluator) {
    super(
        context,
        clientId,
        callback,
        1
    );
    this.sdkOptionsEvaluator = sdkOptionsEvaluator;
  }

  private void handleActivityNotFound() {
    callback.onFailure(TcOAuthError.TruecallerActivityNotFoundError.INSTANCE);
  }

  public void launchFromFragment(@NonNull Fragment fragment) {
    FragmentActivity activity = fragment.getActivity();
    // A fragment that is not attached to an activity launches nothing and reports nothing to the
    // callback.
    if (activity != null) {
      try {
        Intent intent = buildIntent(activity);
        if (intent == null) {
          handleTruecallerNotInstalled();
        } else {
          // request code of the Truecaller OAuth screen
          fragment.startActivityForResult(intent, 100);
        }
      } catch (ActivityNotFoundException e) {
        handleActivityNotFound();
      }
    }
  }


  public void launchFromActivity(@NonNull FragmentActivity activity) {
    try {
      Intent intent = buildIntent(activity);
      if (intent == null) {
        handleTruecallerNotInstalled();
      } else {
        // request code of the Truecaller OAuth screen
        activity.startActivityForResult(intent, 100);
      }
    } catch (ActivityNotFoundException e) {
      handleActivityNotFound();
    }
  }


  @Nullable
  @VisibleForTesting
  Intent buildIntent(@NonNull Activity activity) {
    String appKeyHash = UtilsV2.getAppSignatureHash(activity);

    if (appKeyHash == null) {
      // Neither launch method catches this exception, so a missing signature reaches the caller
      // instead of the callback.
      throw new RuntimeException("Could not fetch application's signature");
    }
    String packageName = activity.getPackageName();

    PartnerInformationV2 partnerInformationV2 =
        new PartnerInformationV2(
            "3.0.0",
            getClientId(),
            packageName,
            appKeyHash,
            getLocale(),
            activity.getString(R.string.sdk_variant),
            activity.getString(R.string.sdk_variant_version),
            getCodeChallenge(),
            getScopes(),
            getState());
    // The launch methods treat a null return from this call as the companion app not being
    // installed.
    return ShareProfileHelperV2.getShareProfileIntent(activity, partnerInformationV2, sdkOptionsEvaluator);
  }


  @VisibleForTesting
  void handleTruecallerNotInstalled() {
    callback.onFailure(TcOAuthError.TruecallerNotInstalledError.INSTANCE);
  }

  public boolean onActivityResult(FragmentActivity activity, int resultCode, @Nullable Intent data) {
    // No data or no extras is reported as the screen being closed; false tells the caller that no
    // response was read.
    if (data == null || data.getExtras() == null) {
      callback.onFailure(TcOAuthError.TruecallerClosedError.INSTANCE);
      return false;
    }

    OAuthResponse oAuthResponse =
        data.getParcelableExtra("OAUTH_SDK_RESPONSE_EXTRA");

    // Extras without this parcel mean the result belongs to another request that used the same
    // request code, so it is reported as a collision.
    if (oAuthResponse == null) {
      callback.onFailure(TcOAuthError.RequestCodeCollisionError.INSTANCE);
      return false;
    }

    // Success needs both RESULT_OK and a successful response; any other combination takes the
    // failure branch.
    if (Activity.RESULT_OK == resultCode && oAuthResponse.isSuccessful()) {
      OAuthResponse.SuccessResponse successResponse = (OAuthResponse.SuccessResponse) oAuthResponse;
      callback.onSuccess(successResponse.getTcOAuthData());
    } else {
      OAuthResponse.FailureResponse failureResponse = (OAuthResponse.FailureResponse) oAuthResponse;
      TcOAuthError tcOAuthError = failureResponse.getTcOAuthError();
      callback.onFailure(tcOAuthError);
    }
    // True means a response parcel was found and delivered, whether it held a success or a
    // failure.
    return true;
  }
}
