/*
 * Cache loader that builds a new DatabaseSharedPreferences from the requested name whenever the
 * cache misses; load only delegates to createPreferences.
 */
package com.renvivel.common.utility;

import com.renvivel.thirdparty.com.google.common.cache.CacheLoader;

final class PreferencesCacheLoader extends CacheLoader<String, DatabaseSharedPreferences> {

	@Override
	public DatabaseSharedPreferences load(String key) throws Exception {
		return createPreferences(key);
	}
	
	public DatabaseSharedPreferences createPreferences(String name) {
		return new DatabaseSharedPreferences(name);
	}
}
