/*
 * Guava cache loader that fetches a palette for a string key by calling TemplateHelper.getPalette
 * whenever the cache has no entry for that key.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.cache.CacheLoader;

final class VtoPatternSubPaletteClosure extends CacheLoader<String, YMKPrimitiveData.Palette> {
    @Override
    public YMKPrimitiveData.Palette load(String str) {
        return TemplateHelper.getPalette(str);
    }
}
