/*
 * Receives fingerprint output as one string, which may be error text rather than JSON.
 */
package com.lansaro.android.fingerprint;

public interface SimplFingerprintListener {
   void fingerprintData(String json2);
}
