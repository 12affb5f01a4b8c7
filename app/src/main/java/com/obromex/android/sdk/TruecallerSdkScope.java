/*
 * Collects a context, a callback and a Bundle of integer options through Builder, then freezes
 * them into a scope whose package-visible fields TruecallerSDK reads. Each Builder setter stores
 * one int under a fixed key and returns the builder, so calls can be chained. build hands the
 * builder to the scope's constructor.
 */
package com.obromex.android.sdk;

import android.content.Context;
import android.os.Bundle;

/**
 * The callback and the consent screen options given at init.
 */
public class TruecallerSdkScope {
  final Context context;
  final ITrueCallback callback;
  final Bundle options;

  /**
   * Package-private, so code outside this package can only get a scope through Builder.build.
   */
  TruecallerSdkScope(Builder builder) {
    this.context = builder.context;
    this.callback = builder.callback;
    // The Bundle is shared, not copied, so Builder calls made after build still change this
    // scope's options.
    this.options = builder.options;
  }

  public static class Builder {
    private final Context context;
    private final ITrueCallback callback;
    /**
     * Options that are never set are absent from the Bundle rather than stored as zero.
     */
    private final Bundle options = new Bundle();

    public Builder(Context context, ITrueCallback callback) {
      this.context = context;
      this.callback = callback;
    }

    /**
     * Setting the same option twice keeps the last value, since putInt overwrites the key.
     */
    private Builder option(String key, int value) {
      options.putInt(key, value);
      return this;
    }

    public Builder consentMode(int value) {
      return option("consentMode", value);
    }

    public Builder buttonColor(int value) {
      return option("buttonColor", value);
    }

    public Builder buttonTextColor(int value) {
      return option("buttonTextColor", value);
    }

    public Builder loginTextPrefix(int value) {
      return option("loginTextPrefix", value);
    }

    public Builder loginTextSuffix(int value) {
      return option("loginTextSuffix", value);
    }

    public Builder ctaTextPrefix(int value) {
      return option("ctaTextPrefix", value);
    }

    public Builder buttonShapeOptions(int value) {
      return option("buttonShapeOptions", value);
    }

    public Builder footerType(int value) {
      return option("footerType", value);
    }

    public Builder consentTitleOption(int value) {
      return option("consentTitleOption", value);
    }

    public Builder sdkOptions(int value) {
      return option("sdkOptions", value);
    }

    public TruecallerSdkScope build() {
      return new TruecallerSdkScope(this);
    }
  }
}
