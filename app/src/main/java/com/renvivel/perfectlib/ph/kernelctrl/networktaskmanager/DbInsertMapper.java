/*
 * Reactive mapping step that takes a list of IdSystemInfo and ParseContext pairs, stores each
 * non-null pair in the database through PairRunnable, and returns the same list unchanged. The
 * requestId only tags its log lines. Any failure is logged and rethrown, so pairs stored before
 * the failure stay committed and the stream receives the error.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Writes each downloaded pair to the database, each pair in its own transaction, then passes the
 * same list on.
 */
final class DbInsertMapper implements Function {

    private final int requestId;

    private DbInsertMapper(final int requestId) {
        this.requestId = requestId;
    }

    public static Function create(final int requestId) {
        return new DbInsertMapper(requestId);
    }

    @Override
    public Object apply(final Object patternAndTextureList) throws Exception {
        Log.info(IdSystemDataHelper.TAG, "[#" + requestId + "] insert pattern/texture/palette to DB from ID system");
        // The unchecked cast succeeds for any List; an element of another type fails only when the
        // loop reads it as a Pair.
        @SuppressWarnings("unchecked")
        final List<Pair<IdSystemInfo, TemplateHelper.ParseContext>> patternTexturePalettes = (List<Pair<IdSystemInfo, TemplateHelper.ParseContext>>) patternAndTextureList;
        try {
            for (Pair<IdSystemInfo, TemplateHelper.ParseContext> patternTexturePalette : patternTexturePalettes) {
                // Null entries are skipped so that records which produced no data do not stop the
                // rest.
                if (patternTexturePalette == null) {
                    continue;
                }
                // Each pair runs in its own transaction, so a failing pair does not roll back the
                // pairs before it.
                DbUtility.runInTransaction(YMKDatabase.getReadableDatabase2(), PairRunnable.create(patternTexturePalette));
            }
        } catch (Throwable e) {
            Log.error(IdSystemDataHelper.TAG, "[#" + requestId + "] insert to database failed", e);
            // Rethrown after logging so downstream subscribers get the error instead of the list.
            throw e;
        }
        return patternTexturePalettes;
    }

}
