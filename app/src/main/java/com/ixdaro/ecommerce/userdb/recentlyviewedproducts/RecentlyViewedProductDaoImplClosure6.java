/*
 * Applies the shared UPDATE to the recently viewed rows matching productId, as a Callable whose
 * fields must all be set before call(): it binds them into the statement's eight placeholders,
 * runs the update in a transaction and returns the statement to dao's pool.
 */
package com.ixdaro.ecommerce.userdb.recentlyviewedproducts;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyViewedProductDaoImplClosure6 implements Callable<Unit> {

    String memberId;

    String productId;

    String productSlug;

    String productSku;

    String productResponse;

    long updatedAt;

    long createdAt;

    RecentlyViewedProductDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        // Released in the finally below, after endTransaction, whether or not the update throws.
        final SupportSQLiteStatement _stmt = RecentlyViewedProductDao_Impl.getUpdateStatement(dao).acquire();
        int _argIndex = 1;
        if (memberId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, memberId);
        }
        _argIndex = 2;
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productId);
        }
        _argIndex = 3;
        if (productSlug == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productSlug);
        }
        _argIndex = 4;
        if (productSku == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productSku);
        }
        _argIndex = 5;
        if (productResponse == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productResponse);
        }
        // Placeholder 6 is updatedAt and 7 is createdAt, which the SQL only uses to fill a NULL
        // createdAt through COALESCE.
        _argIndex = 6;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, createdAt);
        _argIndex = 8;
        // Placeholder 8 is the WHERE productId = ?, so productId is bound twice; null binds NULL,
        // which matches no row.
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productId);
        }
        RecentlyViewedProductDao_Impl.getDatabase(dao).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the update back.
            RecentlyViewedProductDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RecentlyViewedProductDao_Impl.getDatabase(dao).endTransaction();
            RecentlyViewedProductDao_Impl.getUpdateStatement(dao).release(_stmt);
        }
    }
}
