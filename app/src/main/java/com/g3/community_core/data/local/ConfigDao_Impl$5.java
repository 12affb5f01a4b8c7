/*
 * Inserts a list of ConfigData rows in one transaction, using the DAO's database and insertion
 * adapter through package accessors; items and impl must be set before call runs.
 */
package com.g3.community_core.data.local;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ConfigDao_Impl$5 implements Callable<Unit> {
    List items;

    ConfigDao_Impl impl;

    @Override
    public Unit call() throws Exception {
        ConfigDao_Impl.getDatabase(impl).beginTransaction();
        try {
            ConfigDao_Impl.getInsertionAdapter(impl).insert(items);
            ConfigDao_Impl.getDatabase(impl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without the success mark rolls back every row of the batch.
            ConfigDao_Impl.getDatabase(impl).endTransaction();
        }
    }
}
