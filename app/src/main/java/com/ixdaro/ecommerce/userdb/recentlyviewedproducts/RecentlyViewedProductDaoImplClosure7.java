/*
 * Trims the table to the rows of the ten most recently updated productIds by running dao's shared
 * delete-old statement in a transaction that commits only when the delete returns; the statement
 * is released after the transaction ends, even on failure.
 */
package com.ixdaro.ecommerce.userdb.recentlyviewedproducts;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyViewedProductDaoImplClosure7 implements Callable<Unit> {

    RecentlyViewedProductDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = RecentlyViewedProductDao_Impl.getDeleteOldStatement(dao).acquire();
        RecentlyViewedProductDao_Impl.getDatabase(dao).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            RecentlyViewedProductDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RecentlyViewedProductDao_Impl.getDatabase(dao).endTransaction();
            RecentlyViewedProductDao_Impl.getDeleteOldStatement(dao).release(_stmt);
        }
    }
}
