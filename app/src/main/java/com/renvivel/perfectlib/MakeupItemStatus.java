package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/**
 * Status of a downloadable item (look or product) compared with the server's copy.
 */
@Keep
public enum MakeupItemStatus {
    /** The local copy is the latest. */
    UPDATED,
    /** Not downloaded yet, or the server has a newer copy. */
    OUTDATED,
    /** The server does not know the item. */
    NOT_FOUND,
    /** The item needs a newer SDK. */
    NOT_SUPPORTED
}
