/*
 * Builds a device fingerprint by running four JSON-producing tasks in parallel and merging their
 * keys into one object. collect records the start time, wraps the caller's callback so the
 * generation time is appended, and hands the tasks to collectAll. The tasks read the shared
 * primaryId, secondaryId, deviceInfo and disabledFlags fields while they run.
 */
package com.lansaro.android.fingerprint.collector;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

class FingerprintCollector {
  String primaryId;
  String secondaryId;
  DeviceInfoProvider deviceInfo;
  /**
   * Starts empty, so every probe runs until flags are added to this set.
   */
  EnumSet<FingerprintFlag> disabledFlags = EnumSet.noneOf(FingerprintFlag.class);

  FingerprintCollector(@NonNull final Context context, @NonNull final String primaryId, @NonNull final String secondaryId) {
    this.primaryId = primaryId;
    this.secondaryId = secondaryId;
    this.deviceInfo = new DeviceInfoProvider(context);
  }

  /**
   * Runs every collector task and hands the merged result, with its generation time, to callback.
   */
  void collect(final HashMap<String, String> extras, final JsonCallback callback) throws InterruptedException, ExecutionException, JSONException {
    // The list order is IP, extras and app info, device state, then carrier and IDs. Results are
    // merged in this order, so a later task's key overwrites an earlier one with the same name.
    final List<Callable<JSONObject>> callables = Arrays.asList(new FingerprintCollector$10(this), new FingerprintCollector$12(this, extras), new FingerprintCollector$13(this), new FingerprintCollector$14(this));
    collectAll(callables, new FingerprintCollector$1(this, System.currentTimeMillis(), callback));
  }

  static void collectAll(List<Callable<JSONObject>> callables, JsonCallback callback) throws InterruptedException, ExecutionException, JSONException {
    JSONObject timestamped_result = new JSONObject();
    List<Future<JSONObject>> future_list;
    // Five threads for four tasks. invokeAll blocks until every task has finished or thrown.
    ExecutorService executor = Executors.newFixedThreadPool(5);
    future_list = executor.invokeAll(callables);

    for (final Future<JSONObject> future : future_list) {
      // get rethrows a task's exception wrapped in ExecutionException, which propagates out of
      // collectAll before the callback is reached.
      JSONObject result = future.get();
      for (Iterator<String> iter = result.keys(); iter.hasNext(); ) {
        String key = iter.next();
        // getString coerces each value, so non-string values arrive as their text form.
        timestamped_result.put(key, result.getString(key));
      }
    }

    executor.shutdownNow();
    // The callback runs on the thread that called collect, after the pool has been shut down.
    callback.onResult(timestamped_result);
  }

  public interface JsonCallback {
    void onResult(JSONObject o);
  }

}
