package com.lansaro.android.fingerprint.collector;

import java.util.Random;

final class ByteRotator {

  // Rotates every byte right by a random amount and stores that amount just before the middle of the result
  static byte[] rotate(byte[] src) {
    final byte[] ret = new byte[src.length + 1];

    // The shift is 1 to 7, because a shift of 0 or 8 would leave every byte unchanged.
    final int rot = new Random().nextInt(7) + 1;

    for (int i = 0, srcIdx = 0; i < ret.length; i++) {
      // For a source of length 4 the marker goes at index 1, giving [b0, rot, b1, b2, b3].
      if (i + 1 == ((src.length % 2 == 0 ? src.length : src.length + 1) / 2)) {
        ret[i] = (byte) rot;
      } else {
        final int t = 0xff & src[srcIdx++];

        // The cast keeps the low 8 bits. For example, 0x01 rotated right by 1 becomes 0x80.
        ret[i] = (byte) ((t << (8 - rot)) | (t >>> rot));
      }
    }

    return ret;
  }

}
