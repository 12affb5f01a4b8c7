/*
 * RxJava Consumer that forwards each emitted Iterable to TagHandler.insertSyncResult, along with a
 * progress callback, a type, three lists and a TaggingResponse captured at construction. The
 * Iterable is the only value that changes between calls; the other six arguments are fixed per
 * instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging.TaggingResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class TagHandlerLambda16 implements Consumer
{
    private final ProgressCallback progressCallback;

    private final TagHandler.Type type;

    /**
     * The three lists are stored by reference, so any changes the creator makes to them after of
     * returns are seen when accept runs.
     */
    private final List ids;

    private final List names;

    private final List values;

    private final TaggingResponse tagging;

    private TagHandlerLambda16(final ProgressCallback progressCallback,
                               final TagHandler.Type type,
                               final List ids,
                               final List names,
                               final List values,
                               final TaggingResponse tagging)
    {
        this.progressCallback = progressCallback;
        this.type = type;
        this.ids = ids;
        this.names = names;
        this.values = values;
        this.tagging = tagging;
    }

    public static Consumer of(final ProgressCallback progressCallback,
                              final TagHandler.Type type,
                              final List ids,
                              final List names,
                              final List values,
                              final TaggingResponse tagging)
    {
        return new TagHandlerLambda16(progressCallback,
                                      type,
                                      ids,
                                      names,
                                      values,
                                      tagging);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // Arguments go in the order progress callback, type, ids, names, values, tagging, then the
        // received Iterable. A value that is not an Iterable fails the cast before
        // insertSyncResult is called.
        TagHandler.insertSyncResult(progressCallback,
                                type,
                                ids,
                                names,
                                values,
                                tagging,
                                (Iterable) o);
    }
}
