/*
 * Supplies a persistent random ID, reconciling a copy in SharedPreferences with an optional
 * external IdSource. Both getters return the cached value when present. Otherwise the synchronized
 * loadId reads the sources in order, keeps the first valid ID or generates one, and copies it to
 * the store that lacks it. It caches the ID only once the external-sync flag is set; before that,
 * callers get a TEMP- prefixed ID, or a SecurityException from getExternalId.
 */
package com.renvivel.uma;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvivel.uma.util.UmaLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class UmaId {
  private static IdSource provider;
  private static volatile String cachedId;
  private static final Pattern ID_PATTERN = Pattern.compile("^[0-9a-zA-Z_\\-]+~{0,2}$");
  private static final Pattern TEMP_ID_PATTERN = Pattern.compile("^TEMP-[0-9a-zA-Z_\\-]+~{0,2}$");

  static String generateId() {
    return Base64Encoder.encode(randomBytes());
  }

  public static String getId(Context context) {
    return resolveId(context, false);
  }

  /**
   * Checks the volatile cache without locking; loadId repeats the check under the class lock, so a
   * caller that waited for the lock reuses an ID cached meanwhile.
   */
  private static String resolveId(Context context, boolean throwIfSourceIsTemporary) {
    String id = cachedId;

    if (id != null) {
      return id;
    }

    return loadId(context, throwIfSourceIsTemporary);
  }

  static boolean isValidId(String id) {
    // An ID must be exactly 44 characters of letters, digits, underscore or dash, optionally
    // ending in up to two tildes; null and the empty string from an unset preference both fail.
    return id != null && id.length() == 44 && ID_PATTERN.matcher(id).matches();
  }

  public static String getExternalId(Context context) {
    return resolveId(context, true);
  }

  private static synchronized String loadId(Context context, boolean throwIfSourceIsTemporary) {
    {
      String id = cachedId;

      if (id != null) {
        return id;
      }
    }

    SharedPrefsIdSource sharedPrefsIdSource = new SharedPrefsIdSource(context);
    List<IdSource> sources = new ArrayList<>();

    {
      IdSource external = provider;

      if (external != null) {
        sources.add(external);
      }
    }

    // Once synced, the local copy is read before the external provider; before that the provider
    // is tried first, so an existing external ID is adopted.
    if (sharedPrefsIdSource.isExternalSync()) {
      sources.add(0, sharedPrefsIdSource);
    } else {
      sources.add(sharedPrefsIdSource);
    }

    String id = null;
    IdSource selectedSource = null;

    for (IdSource src : sources) {
      try {
        // A source that throws is skipped, as is one whose value fails isValidId.
        id = src.read();
      } catch (Throwable e) {
        // ignore
        continue;
      }

      if (isValidId(id)) {
        selectedSource = src;
        break;
      }
    }

    if (selectedSource == null) {
      id = generateId();
    } else if (selectedSource == provider) {
      sharedPrefsIdSource.markExternalSync();
    }

    // The write is skipped only when the ID came from SharedPreferences itself.
    if (selectedSource != sharedPrefsIdSource) {
      try {
        sharedPrefsIdSource.write(id);
      } catch (Throwable e) {
        UmaLog.error("UMAUniqueID", "Failed to write UMA ID to SharedPreference.", e);
      }
    }

    try {
      sharedPrefsIdSource.markExternalSync();
    } catch (Throwable error) {
      // silent
    }

    try {
      // Pushes the local or newly generated ID to the provider so both stores agree.
      if (provider != null && selectedSource != provider && sharedPrefsIdSource.isExternalSync()) {
        provider.write(id);
      }
    } catch (Throwable ignore) {
      // silent
    }

    if (throwIfSourceIsTemporary && !sharedPrefsIdSource.isExternalSync()) {
      throw new SecurityException();
    }

    // The flag was set just above, so this path is reached when marking it failed; the TEMP- ID is
    // not cached, so the next call retries.
    if (!sharedPrefsIdSource.isExternalSync()) {
      return "TEMP-" + id;
    } else {
      return cachedId = id;
    }
  }

  private static byte[] randomBytes() {
    // 32byte, 256 bits
    final byte[] buffer = new byte[32];

    try {
      final InputStream inputStream = new FileInputStream("/dev/urandom");

      try {
        // A short read counts as failure, and the catch refills the whole buffer from
        // SecureRandom.
        if (inputStream.read(buffer) != buffer.length) {
          throw new IOException("urandom did not emit enough bytes.");
        }
      } finally {
        inputStream.close();
      }
    } catch (Throwable e) {
      SecureRandomHolder.random.nextBytes(buffer);
    }

    return buffer;
  }

  public interface IdSource {
    String read();

    void write(String id) throws Exception;
  }

  static class SharedPrefsIdSource implements IdSource {
    private final Context context;

    SharedPrefsIdSource(Context context) {
      this.context = context;
    }

    private void putFlag(String key) {
      final SharedPreferences sharedPrefs = prefs();
      sharedPrefs.edit().putBoolean(key, true).apply();
    }

    @Override
    public String read() {
      final SharedPreferences sharedPrefs = prefs();
      return sharedPrefs.getString("ID", "");
    }

    public boolean isExternalSync() {
      final SharedPreferences sharedPrefs = prefs();
      return sharedPrefs.getBoolean("EXTERNAL_SYNC", false);
    }

    public void markExternalSync() {
      putFlag("EXTERNAL_SYNC");
    }

    SharedPreferences prefs() {
      return context.getSharedPreferences("UMA_ID", Context.MODE_PRIVATE);
    }

    @Override
    public void write(String id) {
      final SharedPreferences sharedPrefs = prefs();
      sharedPrefs.edit().putString("ID", id).apply();
    }
  }

  private static class SecureRandomHolder {
    private static final SecureRandom random = new SecureRandom();
  }
}
