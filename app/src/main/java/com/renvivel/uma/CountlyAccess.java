/*
 * Returns the shared CountlyCore from its holder.
 */
package com.renvivel.uma;

import com.renvivel.uma.countly.CountlyCore;

final class CountlyAccess {

	static CountlyCore getCountly() {
		return CountlyCore.holder.getInstance();
	}
}
