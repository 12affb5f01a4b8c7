/*
 * Runnable that writes a batch of IdSystemInfo rows, one insert per item, for handing to a
 * transaction runner as filterDownloaded does.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;

import java.util.Collection;

final class DbInsertTask implements Runnable {

    private final Collection items;

    private DbInsertTask(final Collection items) {
        this.items = items;
    }

    public static Runnable create(final Collection items) {
        return new DbInsertTask(items);
    }

    @Override
    public void run() {
        final Collection<IdSystemInfo> ids = items;
        // Each element must be an IdSystemInfo; any other type fails with ClassCastException
        // during iteration.
        for (IdSystemInfo id : ids) {
            IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase2(), id);
        }
    }
}
