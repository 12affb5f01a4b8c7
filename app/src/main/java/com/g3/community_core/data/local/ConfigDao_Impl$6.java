/*
 * Deletes each listed ConfigData row by key in one transaction through the DAO's deletion adapter,
 * reached via package accessors; items and impl must be set before call.
 */
package com.g3.community_core.data.local;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ConfigDao_Impl$6 implements Callable<Unit> {
    List items;

    ConfigDao_Impl impl;

    @Override
    public Unit call() throws Exception {
        ConfigDao_Impl.getDatabase(impl).beginTransaction();
        try {
            // Runs the bound DELETE once per item, so a key with no stored row changes nothing.
            ConfigDao_Impl.getDeletionOrUpdateAdapter(impl).handleMultiple(items);
            ConfigDao_Impl.getDatabase(impl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ConfigDao_Impl.getDatabase(impl).endTransaction();
        }
    }
}
