/*
 * Reads untyped remote configuration values held by the core singleton and turns them into
 * strings, lists, numbers and longs, falling back to defaults instead of throwing. format fills
 * {{key}} placeholders in such strings.
 */
package com.g3.community_core.util.remoteconfig

import androidx.annotation.StringRes
import com.g3.community_core.G3CommunityCore

object RemoteConfig {

    /**
     * Returns an empty string when the key is absent or any read or cast fails, and logs the
     * failure.
     */
    fun getString(key: String): String {
        var value = ""
        try {
            val config = config
            val values = config.values as Map<String, Any>
            if (values.containsKey(key)) {
                value = values[key] as String
            }
        } catch (e: Exception) {
            G3CommunityCore.instance.logger.log("", e)
        }
        return value
    }

    fun toStringList(value: Any?): List<String> {
        return try {
            (value as? List<*> ?: emptyList<Any>())
                .mapNotNull { it as? String }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Each pair becomes a {{key}} token. For example, format("Hi {{name}}", "name" to "Ann") gives
     * "Hi Ann", tokens with no pair stay as they are, and a blank result becomes empty.
     */
    fun format(value: String, vararg arrayOfPairs: Pair<String, Any>): String {
        var formatted = ""
        try {
            val replacementMap = HashMap<String, Any>()

            arrayOfPairs.forEach { (key, value) ->
                replacementMap["{{$key}}"] = value
            }

            var result = value
            for (key in replacementMap.keys) {
                result = result.replace(key, replacementMap[key].toString())
            }
            formatted = orDefault(result, "")
        } catch (e: Exception) {
            G3CommunityCore.instance.logger.log("", e)
        }
        return formatted
    }

    /**
     * Null or blank values fall back to the string resource, or to an empty string when no app
     * context is set.
     */
    fun resolveString(value: Any?, @StringRes defaultStr: Int): String {
        return (value?.toString().orEmpty()).ifBlank {
            G3CommunityCore.instance.appContext?.getString(defaultStr).orEmpty()
        }
    }

    fun toNumber(value: Any?, defaultNumber: Int): Number {
        return value as? Number ?: defaultNumber
    }

    /**
     * For example, orDefault("  ", "x") gives "x", while orDefault(5, "x") gives "5".
     */
    fun orDefault(value: Any?, defaultValue: String): String =
        value?.toString().orEmpty().ifBlank { defaultValue }

    // A missing or non-numeric value gives the default.
    fun getLong(key: String, defaultValue: Long): Long =
        (config.values?.get(key) as? Number)?.toLong() ?: defaultValue

    // Names of the remote values read by key.
    object keys {
        const val communitySplashDelay = "communitySplashDelay"
    }

    /**
     * Fetched from the core singleton on every access rather than stored here.
     */
    val config: RemoteConfigResponse
        get() = G3CommunityCore.instance.remoteConfig
}
