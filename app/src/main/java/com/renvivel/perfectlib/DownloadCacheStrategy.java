/*
 * Lists four download cache strategies for callers to choose from. No behaviour is attached to the
 * constants here.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@KeepPublicClassMembers
@Keep
public enum DownloadCacheStrategy {
    CACHE_ONLY,
    CACHE_FIRST,
    UPDATE_FIRST,
    CACHE_FIRST_THEN_UPDATE
}
