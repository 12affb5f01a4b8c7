package com.renvivel.common.utility;

import android.content.SharedPreferences;

/**
 * {@code SharedPreferences} whose editors are of the type {@link Editor}.
 */
public interface EditableSharedPreferences extends SharedPreferences {
	/**
	 * Adds no methods. It only lets implementations name their own editor type.
	 */
	public interface Editor extends SharedPreferences.Editor {

	}
}
