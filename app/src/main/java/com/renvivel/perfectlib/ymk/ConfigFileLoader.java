/*
 * Loads analytics and server settings from a base64-encoded JSON file and publishes them in the
 * volatile field current. reload and reloadFrom both call resolveConfig, which tries three sources
 * in a fixed order: a config.json in the app's external files directory, then a caller-given asset
 * or file path, then the default source. Each source goes through loadWithRetry, which asks a
 * Callable for a fresh InputStream on every attempt, passes it to parseConfig and closes it
 * afterwards. If no source parses, an empty Config is stored, and its isComplete returns false.
 */
package com.renvivel.perfectlib.ymk;

import android.text.TextUtils;
import android.util.Base64;

import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Charsets;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.io.CharStreams;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigFileLoader
{
    /**
     * Holds one parsed configuration in final fields; the initialized flag tells an empty
     * placeholder apart from a config built from JSON.
     */
    public static final class Config
    {
        /* package */ Config()
        {
            // Placeholder state: every value is null and initialized is false, so isComplete
            // returns false for this instance.
            countlyId = null;
            countlyDomain = null;
            apiKey = null;
            platform = null;
            product = null;
            version = null;
            versionType = null;
            domains = null;

            initialized = false;
        }

        private static List<String> parseDomains(final JSONObject object)
        {
            // A missing or non-array DOMAINS entry yields null rather than an empty list, and
            // hasValidDomains treats both the same way.
            final JSONArray domainsJson = object.optJSONArray("DOMAINS");
            if (domainsJson == null)
            {
                return null;
            }

            final List<String> ret = new ArrayList<>();
            for (int i = 0; i < domainsJson.length(); i++)
            {
                final String domain = domainsJson.optString(i, null);
                // Entries for which optString yields null or an empty string are skipped, so ["a",
                // "", "b"] becomes ["a", "b"].
                if (!TextUtils.isEmpty(domain))
                {
                    ret.add(domain);
                }
            }
            return Collections.unmodifiableList(ret);
        }

        private boolean hasValidDomains()
        {
            // Null or empty domains fail, so a config needs at least one domain to count as
            // complete.
            if (MoreCollections.isCollectionNullOrEmpty(domains))
            {
                return false;
            }
            for (final String domain : domains)
            {
                if (TextUtils.isEmpty(domain))
                {
                    return false;
                }
            }
            return true;
        }

        public boolean isComplete()
        {
            // True only for a JSON-built config whose seven string values are all non-empty and
            // whose domain list passes hasValidDomains.
            return initialized && !TextUtils.isEmpty(countlyId) && !TextUtils.isEmpty(countlyDomain) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(platform) && !TextUtils.isEmpty(product) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(versionType) && hasValidDomains();
        }

        @Override
        public String toString()
        {
            return MoreObjects.toStringHelper(Config.class)
                    .add("COUNTLY_ID", countlyId)
                    .add("COUNTLY_DOMAIN", countlyDomain)
                    .add("API_KEY", apiKey)
                    .add("PARAMETER_PLATFORM", platform)
                    .add("PARAMETER_PRODUCT", product)
                    .add("PARAMETER_VERSION", version)
                    .add("PARAMETER_VERSION_TYPE", versionType)
                    .add("DOMAINS", domains)
                    .toString();
        }

        /* package */ Config(final JSONObject config)
        {
            // Missing keys become null through the null fallback; isComplete rejects the config
            // later, so this constructor does not throw for them.
            countlyId = config.optString("COUNTLY_ID", null);
            countlyDomain = config.optString("COUNTLY_DOMAIN", null);
            apiKey = config.optString("API_KEY", null);
            platform = config.optString("PARAMETER_PLATFORM", null);
            product = config.optString("PARAMETER_PRODUCT", null);
            version = config.optString("PARAMETER_VERSION", null);
            versionType = config.optString("PARAMETER_VERSION_TYPE", null);
            domains = parseDomains(config);

            initialized = true;
        }

        private final boolean initialized;

        public final String countlyId;
        public final String countlyDomain;
        public final String apiKey;
        public final String platform;
        public final String product;
        public final String version;
        public final String versionType;
        public final List<String> domains;
    }

    /**
     * Starts as the empty placeholder, so isComplete stays false until reload or reloadFrom
     * replaces it; volatile makes the new reference visible to other threads.
     */
    public static volatile Config current = new Config();

    /**
     * Reads the whole stream as text, base64-decodes it without line wrapping, reads the bytes as
     * UTF-8 JSON and builds a Config. Any failure is rethrown unchecked after the reader is
     * closed, so loadWithRetry counts it as a failed attempt.
     */
    private static Config parseConfig(final InputStream inputStream)
    {
        final Reader reader;
        try
        {
            reader = new InputStreamReader(inputStream);
        }
        catch (final Throwable t)
        {
            throw Unchecked.asRuntime(t);
        }
        final Config config;
        try
        {
            final String encodedText = CharStreams.toString(reader);
            final String jsonString = new String(Base64.decode(encodedText, Base64.NO_WRAP), Charsets.UTF_8);
            final JSONObject jsonObject = new JSONObject(jsonString);
            config = new Config(jsonObject);
        }
        catch (final Throwable t)
        {
            // Close errors are swallowed here so the original parse failure is the one rethrown.
            try
            {
                reader.close();
            }
            catch (final Throwable ignored)
            {
            }
            throw Unchecked.asRuntime(t);
        }
        // After a successful parse, a failure to close is still thrown.
        try
        {
            reader.close();
        }
        catch (final Throwable t)
        {
            throw Unchecked.asRuntime(t);
        }
        return config;
    }

    /**
     * Makes up to maxCount attempts and waits 500 ms after each failure except the last. With
     * maxCount 3 that is at most three reads and two waits, about one second. A maxCount of zero
     * or less returns absent without trying. Success means the text parsed, not that the config is
     * complete.
     */
    private static Optional<Config> loadWithRetry(final Callable<InputStream> inputStreamCallable, final int maxCount)
    {
        for (int i = 0; i < maxCount; ++i)
        {
            try
            {
                final InputStream inputStream = inputStreamCallable.call();
                final Optional<Config> config;
                try
                {
                    config = Optional.of(parseConfig(inputStream));
                }
                catch (final Throwable t)
                {
                    // Closes the stream on a parse failure before rethrowing, so a failed attempt
                    // does not leave it open.
                    if (inputStream != null)
                    {
                        try
                        {
                            inputStream.close();
                        }
                        catch (final Throwable ignored)
                        {
                        }
                    }
                    throw t;
                }
                if (inputStream != null)
                {
                    inputStream.close();
                }
                return config;
            }
            catch (final Throwable t)
            {
                Log.warn("SdkConfig", "Parse configuration file failed.", t);
                if (i < maxCount - 1)
                {
                    try
                    {
                        TimeUnit.MILLISECONDS.sleep(500L);
                    }
                    catch (final InterruptedException ex)
                    {
                        // Restores the interrupt flag, and the loop then goes straight to the next
                        // attempt without the pause.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        return Optional.absent();
    }

    public static void reload()
    {
        current = resolveConfig(false, null);
    }

    public static void reloadFrom(final boolean isAssetFile, final String path)
    {
        current = resolveConfig(isAssetFile, path);
    }

    /**
     * Returns the first source that parses, even if that config is incomplete; later sources are
     * not tried once one succeeds.
     */
    private static Config resolveConfig(final boolean isAssetFile, final String path)
    {
        // A test file here takes priority over every other source and gets only one attempt.
        final File testFile = new File(PfCommons.getContext().getExternalFilesDir(null), "config.json");
        if (testFile.exists())
        {
            final Optional<Config> config = loadWithRetry(FileConfigCallable.forFile(testFile), 1);
            if (config.isPresent())
            {
                Log.info("SdkConfig", "Use the test config.json file. " + testFile);
                return config.get();
            }
        }

        // A null or empty path skips straight to the default source.
        if (!TextUtils.isEmpty(path))
        {
            final Optional<Config> config;
            if (isAssetFile)
            {
                // isAssetFile decides whether path is opened from the app's assets or from the
                // file system; both get three attempts.
                config = loadWithRetry(NamedAssetCallable.forAsset(path), 3);
            }
            else
            {
                config = loadWithRetry(PathConfigCallable.forPath(path), 3);
            }

            if (config.isPresent())
            {
                Log.info("SdkConfig", "Use the specified config.json file. " + path);
                return config.get();
            }
        }

        {
            final Optional<Config> config = loadWithRetry(DefaultConfigCallable.get(), 3);
            if (config.isPresent())
            {
                Log.info("SdkConfig", "Use the default config.json file.");
                return config.get();
            }
        }

        Log.error("SdkConfig", "No valid config.json file.");
        // Every source failed, so a fresh placeholder is returned and isComplete stays false.
        return new Config();
    }
}
