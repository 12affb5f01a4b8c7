package com.ixdaro.ecommerce.userdb.recentlyviewedproducts;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the UPDATE keyed on productId with these fields. The caller must set every field, including
 * dao, before call(); a null dao fails on the first line.
 */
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
        // Bind order must match the UPDATE text: five strings, then updatedAt, then the createdAt
        // fallback, then productId again.
        final SupportSQLiteStatement _stmt = RecentlyViewedProductDao_Impl.getUpdateStatement(dao).a();
        int _argIndex = 1;
        if (memberId == null) {
            _stmt.y0(_argIndex);
        } else {
            _stmt.g0(_argIndex, memberId);
        }
        _argIndex = 2;
        if (productId == null) {
            _stmt.y0(_argIndex);
        } else {
            _stmt.g0(_argIndex, productId);
        }
        _argIndex = 3;
        if (productSlug == null) {
            _stmt.y0(_argIndex);
        } else {
            _stmt.g0(_argIndex, productSlug);
        }
        _argIndex = 4;
        if (productSku == null) {
            _stmt.y0(_argIndex);
        } else {
            _stmt.g0(_argIndex, productSku);
        }
        _argIndex = 5;
        if (productResponse == null) {
            _stmt.y0(_argIndex);
        } else {
            _stmt.g0(_argIndex, productResponse);
        }
        _argIndex = 6;
        _stmt.p0(_argIndex, updatedAt);
        _argIndex = 7;
        _stmt.p0(_argIndex, createdAt);
        _argIndex = 8;
        // productId is bound twice, once as the new value and once in the WHERE clause. A null
        // productId matches no rows, because = NULL is never true.
        if (productId == null) {
            _stmt.y0(_argIndex);
        } else {
            _stmt.g0(_argIndex, productId);
        }
        // The statement runs in a transaction that rolls back if execution throws, and it is
        // released back to the shared pool afterwards.
        RecentlyViewedProductDao_Impl.getDatabase(dao).e();
        try {
            _stmt.q();
            RecentlyViewedProductDao_Impl.getDatabase(dao).E();
            return Unit.a;
        } finally {
            RecentlyViewedProductDao_Impl.getDatabase(dao).i();
            RecentlyViewedProductDao_Impl.getUpdateStatement(dao).f(_stmt);
        }
    }
}
