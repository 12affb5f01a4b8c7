/*
 * Deletes every ConfigData row through the shared DELETE statement, inside a transaction that
 * commits only if the delete returns.
 */
package com.g3.community_core.data.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConfigDao_Impl$8 implements Callable<Unit> {
    ConfigDao_Impl impl;

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt = ConfigDao_Impl.getDeleteAllStatement(impl).acquire();
        ConfigDao_Impl.getDatabase(impl).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            ConfigDao_Impl.getDatabase(impl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ConfigDao_Impl.getDatabase(impl).endTransaction();
            // Release comes after endTransaction, so the shared statement is handed back even when
            // the delete throws.
            ConfigDao_Impl.getDeleteAllStatement(impl).release(_stmt);
        }
    }
}
