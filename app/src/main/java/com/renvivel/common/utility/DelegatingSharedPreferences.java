/*
 * Forwards each SharedPreferences call to whatever the subclass's basePreferences() returns,
 * calling it afresh on every use, and adds a few convenience writers on top. The typed getters and
 * the set methods reject a null key before reaching the base. The string-set getter hands back a
 * read-only view. The set methods read the current value first and write only when the key is
 * absent or holds a different value.
 */
package com.renvivel.common.utility;

import android.content.SharedPreferences;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.collect.ForwardingObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Forwards all calls to the {@code SharedPreferences} returned by
 * {@link #basePreferences()}. The typed getters reject null keys, and the
 * setters skip the write when the stored value is already the same.
 */
public abstract class DelegatingSharedPreferences extends ForwardingObject implements SharedPreferences {
	/**
	 * Package-private constructor, so only classes in this package can subclass it.
	 */
	DelegatingSharedPreferences() {
	}

	private static String requireKey(String key) {
		return Objects.requireNonNullWithMessage(key, "key can't be null");
	}

	/**
	 * Makes Guava's forwarding behaviour, such as toString, go to the base preferences.
	 */
	@Override
	protected Object delegate() {
		return basePreferences();
	}

	@Override
	public final boolean contains(String key) {
		return basePreferences().contains(key);
	}

	@Override
	public final Editor edit() {
		return basePreferences().edit();
	}

	@Override
	public final Map<String, ?> getAll() {
		return basePreferences().getAll();
	}

	@Override
	public final boolean getBoolean(String key, boolean defValue) {
		return basePreferences().getBoolean(requireKey(key), defValue);
	}

	@Override
	public final float getFloat(String key, float defValue) {
		return basePreferences().getFloat(requireKey(key), defValue);
	}

	@Override
	public final int getInt(String key, int defValue) {
		return basePreferences().getInt(requireKey(key), defValue);
	}

	@Override
	public final long getLong(String key, long defValue) {
		return basePreferences().getLong(requireKey(key), defValue);
	}

	@Override
	public final String getString(String key, String defValue) {
		return basePreferences().getString(requireKey(key), defValue);
	}

	/**
	 * Returns an unmodifiable view of the stored set, or {@code null}.
	 */
	@Override
	public final Set<String> getStringSet(String key, Set<String> defValues) {
		Set<String> result = basePreferences().getStringSet(requireKey(key), defValues);
		// A null result, for example from an absent key with null defValues, is passed through
		// instead of being wrapped.
		return result == null
				? null
				: Collections.unmodifiableSet(result);
	}

	/**
	 * Clears the base through its own editor and waits on commit, returning the base's commit
	 * result.
	 */
	public final boolean clearAll() {
		return edit().clear().commit();
	}
	
	public final void setBoolean(String key, boolean value) {
		requireKey(key);
		// The contains check keeps a missing key from matching the default: setBoolean(k, false)
		// on an absent k writes false instead of returning early.
		if (contains(key) && getBoolean(key, false) == value) {
			return;
		}
		edit().putBoolean(key, value).apply();
	}
	
	public final void setInt(String key, int value) {
		requireKey(key);
		if (contains(key) && getInt(key, 0) == value) {
			return;
		}
		// apply() returns without waiting for the write to finish.
		edit().putInt(key, value).apply();
	}
	
	public final void setLong(String key, long value) {
		requireKey(key);
		if (contains(key) && getLong(key, (long) 0) == value) {
			return;
		}
		edit().putLong(key, value).apply();
	}
	
	public final void setString(String key, String value) {
		requireKey(key);
		if (contains(key)) {
			String current = getString(key, null);
			// Skips when both values are null or the strings are equal; any other pair, including
			// one with a single null side, goes on to the write.
			if ((current == null && value == null) || (current != null && current.equals(value))) {
				return;
			}
		}
		edit().putString(key, value).apply();
	}
	
	public final void removeKey(String key) {
		edit().remove(key).apply();
	}

	protected abstract SharedPreferences basePreferences();

	@Override
	public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		basePreferences().registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		basePreferences().unregisterOnSharedPreferenceChangeListener(listener);
	}
}
