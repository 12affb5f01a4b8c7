/*
 * Supplies the same name string for every thread that the inherited newThread creates.
 */
package com.renvivel.common.concurrent;

class FixedNameThreadFactory
		extends NamedThreadFactory {
	
	final String name;
	
	FixedNameThreadFactory(final String name) {
		this.name = name;
	}
	
	@Override
	protected String nextName() {
		return name;
	}
}
