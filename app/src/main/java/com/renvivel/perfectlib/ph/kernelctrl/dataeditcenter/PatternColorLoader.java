/*
 * Loads palette colors for the cache that PatternColorUnit.isColorChanged builds. On a cache miss,
 * load calls loadColors, which fetches the named palette from PanelDataCenter and returns its
 * colors for comparison with each entry.
 */
package com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter;

import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.cache.CacheLoader;

import java.util.List;

class PatternColorLoader extends CacheLoader<String, List<YMKPrimitiveData.MakeupColor>> {

    PatternColorLoader(MakeupEditState.PatternColorUnit patternColorUnit) {

    }

    @Override
    public List<YMKPrimitiveData.MakeupColor> load(final String palette) throws Exception {
        return loadColors(palette);
    }

    public List<YMKPrimitiveData.MakeupColor> loadColors(final String palette) {
        return PanelDataCenter.getPaletteColors(PanelDataCenter.getPalette(palette));
    }
}
