/*
 * Lets checked exceptions be thrown without being declared.
 */
package com.renvivel.common.utility;

public final class Unchecked {
  private Unchecked() {}

  /**
   * T is inferred as RuntimeException at the call site and the cast is erased, so e is thrown
   * unchanged even when it is a checked exception.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneakyThrow(final Throwable e) throws T {
    throw (T) e;

  }

  /**
   * Never returns normally. Its return type lets callers write "throw Unchecked.asRuntime(e)" so
   * the compiler treats that branch as ending there.
   */
  public static RuntimeException asRuntime(final Throwable e) {
    return sneakyThrow(e);
  }
}
