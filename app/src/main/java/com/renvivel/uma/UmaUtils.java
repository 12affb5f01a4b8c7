/*
 * Small shared helpers: estimating an event's payload size from URL-encoded lengths, UTF-8 URL
 * encoding, closing resources without throwing, and reading a whole stream into a byte array.
 * Signer uses readAll and closeQuietly to load its key asset; payloadSize builds on urlEncode
 * through encodedLength.
 */
package com.renvivel.uma;

import com.renvivel.uma.util.UmaLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

final class UmaUtils {
  static int payloadSize(String eventName, Map<String, String> eventAttrMap) {
    // Fixed 100 plus URL-encoded lengths, and 12 per attribute; e.g. name "open" with a=b gives
    // 100+4+12+1+1 = 118.
    int size = 100;

    {
      size += encodedLength(eventName);
    }

    // A null attribute map adds nothing beyond the fixed 100 and the event name's cost.
    if (eventAttrMap != null) {
      for (Map.Entry<String, String> entry : eventAttrMap.entrySet()) {
        size += 12;
        size += encodedLength(entry.getKey());
        size += encodedLength(entry.getValue());
      }
    }

    return size;
  }

  static String urlEncode(String s) {
    try {
      return URLEncoder.encode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // If UTF-8 encoding fails, this throws when UmaSettings.terminated is set and otherwise
      // returns the input unencoded.
      if (UmaSettings.terminated) {
        throw new RuntimeException("Must not be happen! UTF-8 is always supported.", e);
      } else {
        return s;
      }
    }
  }

  /**
   * Returns false only when close() threw; null counts as success.
   */
  static boolean closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Throwable t) {
        UmaLog.warn("UMAUtils", "closeNoThrow", t);
        return false;
      }
    }

    return true;
  }

  static byte[] readAll(InputStream stream) throws IOException {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // The 4096-byte buffer only bounds each chunk copied into the growing output, not the total
    // size.
    byte[] b = new byte[4096];
    int read;
    // Loops until read() returns 0 or less.
    while ((read = stream.read(b)) > 0) {
      os.write(b, 0, read);
    }

    return os.toByteArray();
  }

  static int encodedLength(String text) {
    return urlEncode(text).length();
  }
}
