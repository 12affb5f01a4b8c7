/*
 * Signs text with an RSA private key loaded from the app asset uma/uma.0, producing SHA256withRSA
 * signatures encoded as unwrapped Base64. The key is read once, when the lazily initialised holder
 * first creates the shared instance from UmaSettings.appContext. If loading fails, create returns
 * null, so getInstance can return null.
 */
package com.renvivel.uma;

import android.content.Context;
import android.util.Base64;

import com.renvivel.uma.internal.ExceptionUtils;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

final class Signer {
  private final PrivateKey privateKey;

  private Signer(Context context) {
    InputStream inputStream = null;

    try {
      inputStream = context.getAssets().open("uma/uma.0");
      this.privateKey = loadPrivateKey(inputStream);
    } catch (Throwable e) {
      throw ExceptionUtils.asRuntimeException(e);
    } finally {
      // Closes the asset stream whether or not the key parsed.
      UmaUtils.closeQuietly(inputStream);
    }
  }

  static Signer getInstance() {
    return SignerHolder.instance;
  }

  static Signer create(Context context) {
    try {
      return new Signer(context);
    } catch (Throwable t) {
      return null;
    }
  }

  static PrivateKey loadPrivateKey(InputStream inputStream) throws Exception {
    // The asset bytes must be a PKCS#8-encoded RSA private key, or generatePrivate throws.
    PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(UmaUtils.readAll(inputStream));
    KeyFactory echFactory = KeyFactory.getInstance("RSA");
    return echFactory.generatePrivate(spec);
  }

  String signText(String text) {
    try {
      // Text is signed as its UTF-8 bytes, so a verifier must encode it the same way.
      return signBase64(text.getBytes("UTF-8"));
    } catch (Throwable e) {
      throw ExceptionUtils.asRuntimeException(e);
    }
  }

  String signBase64(byte[] data) {
    return Base64.encodeToString(sign(data), Base64.NO_WRAP);
  }

  byte[] rsaSign(PrivateKey privateKey, byte[] data) {
    try {
      Signature privateSignature = Signature.getInstance("SHA256withRSA");
      privateSignature.initSign(privateKey);
      privateSignature.update(data);
      return privateSignature.sign();
    } catch (Throwable t) {
      throw ExceptionUtils.asRuntimeException(t);
    }
  }

  byte[] sign(byte[] data) {
    return rsaSign(privateKey, data);
  }

  private static class SignerHolder {
    static final Signer instance = Signer.create(UmaSettings.appContext);
  }
}
