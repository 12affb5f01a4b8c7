/*
 * Set that is always empty: size 0, contains false, iteration yields nothing, and containsAll
 * holds only for an empty argument collection.
 */
package com.renvivel.common.utility;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

final class EmptySet extends AbstractSet<Object> {

	@Override
	public Iterator<Object> iterator() {
		return new EmptyIterator(this);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return c.isEmpty();
	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public boolean contains(Object object) {
		return false;
	}
}
