/*
 * Receives the outcome of a profile request: a shared profile, a failure, or a need for
 * verification, where the error may be null.
 */
package com.obromex.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ITrueCallback {
  void onSuccessProfileShared(@NonNull TrueProfile trueProfile);

  void onFailureProfileShared(@NonNull TrueError trueError);

  void onVerificationRequired(@Nullable TrueError trueError);
}
