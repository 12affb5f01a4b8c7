/*
 * Action that, when run, passes the two maps captured at creation to the download callback's
 * onComplete in the order create received them. No copies are made, so the callback sees any
 * changes made to the maps between create and run.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

import java.util.Map;

final class SkuHandlerLambda94 implements Action {

  private final SkuHandler.DownloadSkuSetsCallback callback;
  private final Map firstMap;
  private final Map secondMap;

  private SkuHandlerLambda94(SkuHandler.DownloadSkuSetsCallback callback, Map firstMap, Map secondMap) {
    this.callback = callback;
    this.firstMap = firstMap;
    this.secondMap = secondMap;
  }

  public static Action create(SkuHandler.DownloadSkuSetsCallback callback, Map firstMap, Map secondMap) {
    return new SkuHandlerLambda94(callback, firstMap, secondMap);
  }

  @Override
  public void run() throws Exception {
    callback.onComplete(firstMap, secondMap);
  }
}
