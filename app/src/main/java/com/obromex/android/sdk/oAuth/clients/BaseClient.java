/*
 * Holds the settings for one authorization request. The client id, type, context and callback are
 * fixed at construction. Scopes, code challenge, state and locale are set afterwards through plain
 * setters. Subclasses read these values when they build the launch intent, so a setter affects
 * only intents built after it is called.
 */
package com.obromex.android.sdk.oAuth.clients;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.obromex.android.sdk.oAuth.TcOAuthCallback;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class BaseClient {
  @NonNull private final String clientId;
  /**
   * Set by each subclass; the OAuth client passes 1.
   */
  private final int clientType;
  @NonNull final Context context;
  @NonNull final TcOAuthCallback callback;
  private String[] scopes;
  private String codeChallenge;
  private String state;
  @Nullable private Locale locale;

  BaseClient(
      @NonNull Context context,
      @NonNull String clientId,
      @NonNull TcOAuthCallback callback,
      int clientType) {
    this.context = context;
    this.clientId = clientId;
    this.clientType = clientType;
    this.callback = callback;
  }

  @NonNull
  String getClientId() {
    return clientId;
  }

  public final int getClientType() {
    return clientType;
  }

  public String getCodeChallenge() {
    return codeChallenge;
  }

  Locale getLocale() {
    return locale;
  }

  public String[] getScopes() {
    return scopes;
  }

  public String getState() {
    return state;
  }

  public void setCodeChallenge(@NonNull String codeChallenge) {
    this.codeChallenge = codeChallenge;
  }

  public void setLocale(@Nullable Locale locale) {
    this.locale = locale;
  }

  /**
   * Stores the caller's array itself, so later changes to that array show up in the next intent
   * that is built.
   */
  public void setScopes(@NonNull String[] scopes) {
    this.scopes = scopes;
  }

  public void setState(@NonNull String state) {
    this.state = state;
  }
}
