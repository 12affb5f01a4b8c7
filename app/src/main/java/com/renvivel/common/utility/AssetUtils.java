/*
 * Static-only holder; the private constructor blocks instantiation, and nothing else exists.
 */
package com.renvivel.common.utility;

public final class AssetUtils
{
    private AssetUtils()
    {
    }
}
