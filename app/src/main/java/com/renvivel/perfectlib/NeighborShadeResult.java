/*
 * Holds the result of a neighbouring-shade lookup: four item indices for the lighter, darker,
 * warmer and cooler neighbour, each paired with a delta-E colour difference. The class annotation
 * keeps the member names as written, and toString labels each value with its field name for
 * logging.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.KeepClassMemberNames;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@KeepClassMemberNames
final class NeighborShadeResult
{
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("NeighborShadeResult")
            .add("lighter_item_index", lighter_item_index)
            .add("darker_item_index", darker_item_index)
            .add("warmer_item_index", warmer_item_index)
            .add("cooler_item_index", cooler_item_index)
            .add("lighter_item_delta_e", lighter_item_delta_e)
            .add("darker_item_delta_e", darker_item_delta_e)
            .add("warmer_item_delta_e", warmer_item_delta_e)
            .add("cooler_item_delta_e", cooler_item_delta_e)
            .toString();
    }

    /**
     * Each index pairs with the delta-E field of the same direction below.
     */
    int  lighter_item_index;
    int  darker_item_index;
    int  warmer_item_index;
    int  cooler_item_index;
    float lighter_item_delta_e;
    float darker_item_delta_e;
    float warmer_item_delta_e;
    float cooler_item_delta_e;
}
