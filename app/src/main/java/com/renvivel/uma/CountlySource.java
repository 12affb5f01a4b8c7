package com.renvivel.uma;

import com.renvivel.uma.countly.CountlyCore;

/**
 Provides access to the countly instance
 */
public abstract class CountlySource {

	/**
	 * Subclasses decide which CountlyCore instance is returned.
	 */
	protected abstract CountlyCore getCountly();

}
