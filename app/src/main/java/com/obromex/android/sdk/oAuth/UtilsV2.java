/*
 * Builds an identity for the host app from the package manager: it hashes the first signing
 * certificate with SHA-1, writes the hash as lowercase hex and then Base64 encodes that text. It
 * also reads the client id from the manifest meta-data. A missing package or digest algorithm
 * gives null instead of an exception.
 */
package com.obromex.android.sdk.oAuth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UtilsV2 {

  /**
   * Computes the Base64 encoded SHA-1 hash of the application's signing certificate, which is
   * passed along to Truecaller.
   *
   * @param context : Android Context
   * @return Base64 SHA-1 Signature, or null if the signature could not be read
   */
  @Nullable
  public static String getAppSignatureHash(@NonNull Context context) {
    PackageInfo packageInfo =
        getPackageInfo2(
            context, context.getPackageName(), PackageManager.GET_SIGNATURES);
    if (packageInfo == null) {
      return null;
    }

    Signature[] signatures = packageInfo.signatures;
    if (signatures == null || signatures.length == 0) {
      return null;
    }

    // Only the first signature is hashed, so an app with several signing certificates is
    // identified by the first entry alone.
    byte[] certificate = signatures[0].toByteArray();
    String sha1 = computeSha1(certificate);
    // The Base64 input is the 40-character hex text, not the 20 raw digest bytes, so a SHA-1
    // result encodes to 56 characters: 14 three-byte groups of four characters each.
    return Base64.encodeToString(sha1.getBytes(), Base64.NO_WRAP);
  }


  @Nullable
  static PackageInfo getPackageInfo2(
      @NonNull Context context, @NonNull String packageName, int flags) {
    try {
      return context.getPackageManager().getPackageInfo(packageName, flags);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }


  @Nullable
  static String computeSha1(@NonNull byte[] bytes) {
    return computeDigest("SHA-1", bytes);
  }

  @Nullable
  @SuppressWarnings("SameParameterValue")
  private static String computeDigest(@NonNull String digestId, @NonNull byte[] bytes) {
    try {
      MessageDigest md = MessageDigest.getInstance(digestId);
      return toHexString(md, bytes);
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
  }

  @NonNull
  private static String toHexString(@NonNull MessageDigest md, @NonNull byte[] bytes) {
    md.update(bytes);
    byte[] digest = md.digest();

    StringBuilder hexString = new StringBuilder();
    for (byte b : digest) {
      // Bytes are signed, so the shift sign-extends and the 0xf mask keeps a single nibble. For
      // 0xA3 (-93) this appends "a" and then "3", giving "a3" instead of "fffffffa".
      hexString.append(Integer.toHexString((b >> 4) & 0xf));
      hexString.append(Integer.toHexString(b & 0xf));
    }
    return hexString.toString();
  }

  @Nullable
  static ApplicationInfo getApplicationInfo2(@NonNull Context context) {
    try {
      return context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  @Nullable
  static String getClientIdFromMetaData(@Nullable ApplicationInfo applicationInfo) {
    String value = null;
    if (applicationInfo != null) {
      Bundle metaData = applicationInfo.metaData;
      if (metaData != null) {
        // Only a String value is returned. A missing key, a null info, null meta-data or a
        // non-String value all give null.
        Object clientId = metaData.get("com.obromex.android.sdk.ClientId");
        if (clientId instanceof String) {
          value = (String) clientId;
        }
      }
    }

    return value;
  }
}
