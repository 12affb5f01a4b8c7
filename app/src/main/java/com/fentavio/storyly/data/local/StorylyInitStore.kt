/*
 * Derives a storage key string from the storylyId of the current StorylyInit.
 */
package com.fentavio.storyly.data.local

import android.content.Context
import com.fentavio.storyly.StorylyInit
import java.math.BigInteger
import java.security.MessageDigest

internal class StorylyInitStore(
    private val context: Context,
    var storylyInit: StorylyInit
) {

    private var cachedKey: String? = null

    fun buildCacheKey(): String {
        // The key is the prefix, then the zero-padded 32-digit lowercase hex MD5 of the id's
        // bytes, then the id's last 8 characters, or the whole id if it is shorter.
        return "stryly-local-cache-${MessageDigest.getInstance("MD5").digest(storylyInit.storylyId.toByteArray()).let { BigInteger(1, it).toString(16).padStart(32, '0') }}-${storylyInit.storylyId.takeLast(8)}"
    }

}
