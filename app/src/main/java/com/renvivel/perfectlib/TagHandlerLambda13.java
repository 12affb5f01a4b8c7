/*
 * RxJava Action that logs an info line under "TagHandler" marking the end of syncServerByType for
 * the captured type.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class TagHandlerLambda13 implements Action
{
    private final TagHandler.Type type;

    private TagHandlerLambda13(final TagHandler.Type type)
    {
        this.type = type;
    }

    public static Action of(final TagHandler.Type type)
    {
        return new TagHandlerLambda13(type);
    }

    @Override
    public void run() throws Exception
    {
        // The type is appended by string concatenation, so its toString text is what appears in
        // the log.
        Log.info("TagHandler", "[syncServerByType] end. type=" + type);
    }
}
