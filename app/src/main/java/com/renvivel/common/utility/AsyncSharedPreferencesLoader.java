/*
 * Cache loader that wraps each base SharedPreferences it is asked for in a new
 * AsyncSharedPreferences, so a cache using it keeps one wrapper per base.
 */
package com.renvivel.common.utility;

import android.content.SharedPreferences;

import com.renvivel.thirdparty.com.google.common.cache.CacheLoader;

final class AsyncSharedPreferencesLoader extends CacheLoader<SharedPreferences, AsyncSharedPreferences> {

	@Override
	public AsyncSharedPreferences load(SharedPreferences key) throws Exception {
		return createPreferences(key);
	}

	public AsyncSharedPreferences createPreferences(SharedPreferences basePrefs) {
		return new AsyncSharedPreferences(basePrefs);
	}
}
