/*
 * Replaces the stored colors of one effect and inserts a palette entry for it, as one unit of work
 * against the given database. run first deletes the colors whose color set id is the effect GUID,
 * then inserts each supplied color, then inserts an EffectTemplate keyed by the palette GUID from
 * the extras and carrying the color count.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.perfectlib.ymk.template.EffectInfo;
import com.renvivel.perfectlib.ymk.template.LocalizedString;

import java.util.Collection;
import java.util.Collections;

final class EffectSaveRunnable implements Runnable {
    final SQLiteDatabase database;
    final EffectInfo info;
    final Collection colors;
    final EffectInfo.Extras extras;

    EffectSaveRunnable(SQLiteDatabase database, EffectInfo info, Collection colors, EffectInfo.Extras extras) {
        this.database = database;
        this.info = info;
        this.colors = colors;
        this.extras = extras;
    }

    public void run() {
        // Deleting first keeps a rerun from leaving colors from an earlier save.
        ColorDao.deleteByColorSetIds(this.database, Collections.singletonList(this.info.getGuid()));
        // The raw collection is cast without a check; an element that is not a ColorInfo throws
        // ClassCastException here, after the delete has already run.
        for (ColorInfo color : (Collection<ColorInfo>) this.colors) {
            ColorDao.insert(this.database, color);
        }
        // The color count is the size of the supplied collection; the name is an empty localized
        // string, and the lighting settings are the builder defaults serialized to JSON.
        PaletteDao.insert(this.database, new EffectTemplate(this.extras.getPaletteGuid(),
                this.info.getGuid(), this.colors.size(), new LocalizedString().toJson().toString(), "",
                YMKPrimitiveData.SourceType.DEFAULT.name(), this.extras.getVersion(), false, ""
                , this.info.getEffectType(), "", "", GsonHelper.gson.toJson(new PaletteTemplate.LightingSettings.LightingSettingsBuilder().build())), Collections.emptyList());
    }
}
