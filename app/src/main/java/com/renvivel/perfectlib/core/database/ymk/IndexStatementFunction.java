/*
 * Stateless singleton Function that casts each input to String and returns YmkTableDao.convert of
 * it; a non-String input throws ClassCastException.
 */
package com.renvivel.perfectlib.core.database.ymk;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class IndexStatementFunction
  implements Function
{
  private static final IndexStatementFunction INSTANCE = new IndexStatementFunction();

  private IndexStatementFunction() {}

  public static Function getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object)
  {
    return YmkTableDao.convert((String)object);
  }
}
