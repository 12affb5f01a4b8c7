/*
 * Provides one shared, stateless Runnable that calls TagHandler.clearAllTagData each time it runs.
 */
package com.renvivel.perfectlib;

final class TagHandlerLambda44 implements Runnable {
  /**
   * The class has no state, so create hands this single instance to every caller.
   */
  private static final TagHandlerLambda44 INSTANCE =
      new TagHandlerLambda44();

  private TagHandlerLambda44() {}

  public static Runnable create() {
    return INSTANCE;
  }

  @Override
  public void run() {
    TagHandler.clearAllTagData();
  }
}
