/*
 * Stateless function shared through getInstance; it casts its input to a List and returns whatever
 * LookHandler.queryLookMetadata yields for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class LookHandlerLambda71 implements Function {
    private static final LookHandlerLambda71 instance;

    static {
        instance = new LookHandlerLambda71();
    }

    private LookHandlerLambda71() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-List input fails the cast with ClassCastException.
        return LookHandler.queryLookMetadata((List)obj);
    }
}
