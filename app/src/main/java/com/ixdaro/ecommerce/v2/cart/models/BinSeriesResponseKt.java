/*
 * Tells whether any response in a possibly null list has a field equal to "binSeries", ignoring
 * case, so "BINSERIES" also counts. Matching entries are collected first. The answer is whether
 * that collection is non-empty, so a null or empty list gives false.
 */
package com.ixdaro.ecommerce.v2.cart.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class BinSeriesResponseKt {
    public static final boolean hasBinSeries(@Nullable List<BinSeriesResponse> $this$hasBinSeries) {
        List<BinSeriesResponse> binSeries = new ArrayList<>();
        if ($this$hasBinSeries != null) {
            for(BinSeriesResponse element$iv : $this$hasBinSeries) {
                if (StringsKt.equals(((BinSeriesResponse)element$iv).getField(), "binSeries", true)) binSeries.add(element$iv);
            }
        }
        return !(binSeries == null || binSeries.isEmpty());
    }
}
