/*
 * Callable that picks the completion step for one TagHandler.Type. For SKU it returns
 * ProductMappingUtility.updateProductMappings(type.tagValues), and for every other type it returns
 * an already completed Completable.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class TagHandlerLambda12 implements Callable
{
    private final TagHandler.Type type;

    private TagHandlerLambda12(final TagHandler.Type type)
    {
        this.type = type;
    }

    public static Callable of(final TagHandler.Type type)
    {
        return new TagHandlerLambda12(type);
    }

    @java.lang.Override
    public Object call() throws java.lang.Exception
    {
        // type.tagValues is read at call time, not at construction.
        return type == TagHandler.Type.SKU ? ProductMappingUtility.updateProductMappings(type.tagValues) : Completable.complete();
    }
}
