/*
 * Holder of four optional strings, warmer, cooler, lighter and darker, that Gson fills, with a
 * toString that lists all four. Gson sets the final fields by reflection, so a key missing from
 * the JSON leaves its field null.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Gsonlizable
public final class WcldTable
{
    public final String warmer = null;
    public final String cooler = null;
    public final String lighter = null;
    public final String darker = null;

    WcldTable()
    {
    }

    @Override
    public String toString()
    {
        //@formatter:off
        return MoreObjects
                .toStringHelper("WcldTable")
                .add("warmer", warmer)
                .add("cooler", cooler)
                .add("lighter", lighter)
                .add("darker", darker)
                .toString();
        //@formatter:on
    }
}
