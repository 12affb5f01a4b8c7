/*
 * A Runnable that saves a parsed template context, then records a string value as an id-system
 * entry in the writable database.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;

final class ContentPreloaderLambda63 implements Runnable {
    private final TemplateHelper.ParseContext parseContext;
    private final String value;

    private ContentPreloaderLambda63(TemplateHelper.ParseContext parseContext, String value) {
        this.parseContext = parseContext;
        this.value = value;
    }

    public static Runnable create(TemplateHelper.ParseContext parseContext, String value) {
        return new ContentPreloaderLambda63(parseContext, value);
    }

    @Override
    public void run() {
        // save runs first, so the id entry is written only if save returns normally. An exception
        // from save skips the insert and leaves no entry for the value.
        TemplateHelper.save(this.parseContext);
        // The writable database is fetched when run executes, not captured at creation.
        IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase2(), new IdSystemInfo(this.value));
    }
}
