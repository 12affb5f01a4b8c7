/*
 * Holds one private, shared WeakReference created with a null referent.
 */
package com.renvivel.common.utility;

import java.lang.ref.WeakReference;

public final class References {
  private References() {}

  @SuppressWarnings("rawtypes")
  private static final WeakReference EMPTY_WEAK_REFERENCE = new WeakReference(null);
}
