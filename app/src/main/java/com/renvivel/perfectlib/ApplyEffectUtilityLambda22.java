/*
 * Callable that defers ApplyEffectUtility.filterOutdatedSkus over a captured Iterable and
 * SQLiteDatabase until call() runs, and returns that call's result.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda22 implements Callable {
    /**
     * The database handle is only held here, never opened or closed, so it must still be usable
     * when call() runs.
     */
    private final SQLiteDatabase database;
    private final Iterable iterable;

    private ApplyEffectUtilityLambda22(Iterable iterable, SQLiteDatabase database) {
        this.iterable = iterable;
        this.database = database;
    }

    public static Callable create(Iterable iterable, SQLiteDatabase database) {
        return new ApplyEffectUtilityLambda22(iterable, database);
    }

    @Override
    public Object call() throws Exception {
        return ApplyEffectUtility.filterOutdatedSkus(this.iterable, this.database);
    }
}
