package com.g3.community_core.data.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConfigDao_Impl$8 implements Callable<Unit> {
    ConfigDao_Impl impl;

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt = ConfigDao_Impl.getDeleteAllStatement(impl).a();
        ConfigDao_Impl.getDatabase(impl).e();
        try {
            _stmt.q();
            ConfigDao_Impl.getDatabase(impl).E();
            return Unit.INSTANCE;
        } finally {
            ConfigDao_Impl.getDatabase(impl).i();
            ConfigDao_Impl.getDeleteAllStatement(impl).release(_stmt);
        }
    }
}
