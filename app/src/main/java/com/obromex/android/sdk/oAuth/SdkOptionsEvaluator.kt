package com.obromex.android.sdk.oAuth

/**
 * The SDK option flags the partner chose, passed on to the caller-id app.
 */
class SdkOptionsEvaluator(val sdkOptions: Int)
