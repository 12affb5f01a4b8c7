/*
 * Holds one tattoo mask row as an immutable value. The path list is copied into an ImmutableList,
 * so neither the caller's later edits nor callers of getColorPaths can change it. Builder starts
 * from an existing entry and replaces only the path list; build passes every other field through
 * unchanged and makes a new entry. Conversion to a row is handed to TattooMaskDao.toContentValues,
 * so the column mapping is kept in one place.
 */
package com.renvivel.perfectlib.ph.database.ymk.tattooMask;

import android.content.ContentValues;

import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/**
 * One row of the TattooMaskInfo table: the pattern it belongs to, its order in the pattern, its
 * image paths (TattoMaskPath), its attributes as JSON text (ExtraData) and two spare columns.
 */
public final class TattooMaskEntry {

    private final String patternId;
    private final String order;
    private final List<String> colorPaths;
    private final String extraData;
    private final String ext1;
    private final String ext2;

    public TattooMaskEntry(String patternId, String order, List<String> colorPaths, String extraData, String ext1, String ext2) {
        this.patternId = patternId;
        this.order = order;
        // A null list becomes an empty list. ImmutableList.copyOf throws on a null element, so
        // every path must be non-null.
        this.colorPaths = colorPaths == null ? Collections.<String>emptyList() : ImmutableList.copyOf(colorPaths);
        this.extraData = extraData;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }

    /**
     * Changes only the path list of an existing entry and leaves that entry untouched.
     */
    public static final class Builder {
        private final TattooMaskEntry entry;
        private List<String> colorPaths;

        public Builder(TattooMaskEntry entry) {
            this.entry = entry;
            // Starts from the entry's own list, so build with no setter call gives an entry with
            // the same paths.
            this.colorPaths = entry.colorPaths;
        }

        public Builder setColorPaths(List<String> colorPaths) {
            // Stores the caller's list as given. It is copied only when build passes it to the
            // constructor.
            this.colorPaths = colorPaths;
            return this;
        }

        /**
         * Makes a new entry on each call, so later setter calls do not affect entries already
         * built.
         */
        public TattooMaskEntry build() {
            return new TattooMaskEntry(entry.patternId, entry.order, colorPaths, entry.extraData, entry.ext1, entry.ext2);
        }
    }

    public String getPatternId() {
        return patternId;
    }

    public String getOrder() {
        return order;
    }

    public List<String> getColorPaths() {
        return colorPaths;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public ContentValues toContentValues() {
        return TattooMaskDao.toContentValues(this);
    }
}
