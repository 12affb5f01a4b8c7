/*
 * Wraps one step of a reactive chain. Whatever value comes in, it writes a captured makeup item
 * into the writable database under the item's own id, then emits a captured file. The incoming
 * value is dropped, so the step replaces it with the file.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.io.File;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItemDao;

final class ContentPreloaderLambda44 implements Function {
    private final MakeupItem makeupItem;
    private final File file;

    private ContentPreloaderLambda44(MakeupItem makeupItem, File file) {
        this.makeupItem = makeupItem;
        this.file = file;
    }

    public static Function create(MakeupItem makeupItem, File file) {
        return new ContentPreloaderLambda44(makeupItem, file);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The insert runs before the return, so the file is emitted only after the row is written.
        // An exception from the insert fails the chain instead.
        MakeupItemDao.insert(YMKDatabase.getWritableDatabase2(), this.makeupItem.getMkId(), this.makeupItem);
        return this.file;
    }
}
