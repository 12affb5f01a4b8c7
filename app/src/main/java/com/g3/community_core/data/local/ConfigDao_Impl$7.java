/*
 * Deletes the stored row whose key matches data, inside its own transaction, through the DAO's
 * deletion adapter; data and impl must be set before call runs.
 */
package com.g3.community_core.data.local;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConfigDao_Impl$7 implements Callable<Unit> {
    ConfigData data;

    ConfigDao_Impl impl;

    @Override
    public Unit call() throws Exception {
        ConfigDao_Impl.getDatabase(impl).beginTransaction();
        try {
            // Only the key is bound, so a differing value field does not matter.
            ConfigDao_Impl.getDeletionOrUpdateAdapter(impl).handle(data);
            ConfigDao_Impl.getDatabase(impl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ConfigDao_Impl.getDatabase(impl).endTransaction();
        }
    }
}
