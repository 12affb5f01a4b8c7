/*
 * Builds a Completable that, when subscribed, reads every cache-strategy row and refreshes the
 * content of each row in the DOWNLOADED state through a helper chosen by the row's type (look, SKU
 * set or SKU), then clears all rows. A failure on one row is logged and skipped so the remaining
 * rows still update. An error outside the per-row handling, such as while reading or clearing the
 * rows, is logged and turned into normal completion.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.CompletableSource;
import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

@Keep
final class CacheStrategyContentUpdater {

    @Keep
    /*package*/ static Completable updateCacheFirstThenUpdateContent(final Configuration.ImageSource imageSource) {
        // fromAction defers all work until subscription, so calling this method reads nothing by
        // itself.
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                List<CacheStrategyDao.CacheStrategyRow> rows = CacheStrategyDao.getAll();
                Log.info(TAG, "[updateCacheFirstThenUpdateContent] start update rows.size=" + rows.size());
                for (CacheStrategyDao.CacheStrategyRow row : rows) {
                    try {
                        // Rows in any other state are not updated, yet clearAll below still
                        // deletes them.
                        if (row.state != CacheStrategyDao.CacheState.DOWNLOADED) {
                            continue;
                        }

                        switch (row.type) {
                            case LOOK:
                                ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.updateDownloadedLook(row, imageSource);
                                break;

                            case SKU_SET:
                                SkuCacheStrategyHelper.updateSkuSetOnSdkInit(row);
                                break;

                            case SKU:
                                SkuCacheStrategyHelper.updateSkuOnSdkInit(row, imageSource);
                                break;

                            default:
                                // The throw is caught just below, so an unknown type only skips
                                // this row.
                                throw new UnsupportedOperationException("type '" + row.type + "' is not supported");
                        }
                    } catch (Throwable e) {
                        Log.error(TAG, "[updateCacheFirstThenUpdateContent] Error occurred while updating data. row=" + row, e);
                    }
                }
                Log.info(TAG, "[updateCacheFirstThenUpdateContent] update finished");

                // This runs after the loop even when some rows failed, so a failed row is removed
                // and not retried on a later run.
                CacheStrategyDao.clearAll();
                Log.info(TAG, "[updateCacheFirstThenUpdateContent] CacheStrategyForCacheFirstThenUpdateDao.clear() done");
            }
        }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            @Override
            public CompletableSource apply(Throwable throwable) throws Exception {
                Log.error(TAG, "[updateCacheFirstThenUpdateContent] failed.", throwable);
                return Completable.complete(); // 使錯誤不繼續往上傳播
            }
        });
    }

    private static final String TAG = "CacheStrategyContentUpdater";
}
