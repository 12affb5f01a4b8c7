/*
 * An earring selection made of an id and two lists of patterns, each pattern naming a pattern, a
 * palette and a sub-palette. Both lists are copied into Guava immutable lists, so later changes to
 * the caller's lists never reach the payload. copyOf also throws NullPointerException when a list
 * or any element in it is null.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.List;

public final class EarringsPayload implements ConfigValidator {
    public final String earringId;
    public final List<Pattern> primaryPatterns;
    public final List<Pattern> secondaryPatterns;

    public EarringsPayload(String earringId, List<Pattern> primaryPatterns, List<Pattern> secondaryPatterns) {
        this.earringId = earringId;
        this.primaryPatterns = ImmutableList.copyOf(primaryPatterns);
        this.secondaryPatterns = ImmutableList.copyOf(secondaryPatterns);
    }

    @Override
    public void validate() {
        // Valid when at least one pattern exists in either list. One empty list alone is allowed:
        // two primary and zero secondary patterns pass.
        if (primaryPatterns.isEmpty() && secondaryPatterns.isEmpty()) {
            throw new IllegalArgumentException("no pattern can be used");
        }
    }

    public static final class Pattern {
        public final String patternId;
        public final String paletteId;
        public final String subPaletteId;

        public Pattern(String patternId, String paletteId, String subPaletteId, int futureId) {
            this.patternId = patternId;
            this.paletteId = paletteId;
            this.subPaletteId = subPaletteId;
        }
    }
}
