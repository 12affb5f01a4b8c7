/*
 * Provides one shared Function that casts its input to a List and returns
 * TagHandler.getNonEmptyTexts for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class TagHandlerLambda47 implements Function {
  private static final TagHandlerLambda47 INSTANCE =
      new TagHandlerLambda47();

  private TagHandlerLambda47() {}

  public static Function create() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object list) throws Exception {
    // Input that is not a List fails this cast with ClassCastException.
    return TagHandler.getNonEmptyTexts((List) list);
  }
}
