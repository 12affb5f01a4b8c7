/*
 * Iterator over nothing: hasNext is always false and next always throws NoSuchElementException;
 * the EmptySet argument is ignored.
 */
package com.renvivel.common.utility;

import java.util.Iterator;
import java.util.NoSuchElementException;

class EmptyIterator implements Iterator<Object> {
	EmptyIterator(EmptySet emptySet) {}
	
	public String throwNoSuchElement() {
		throw new NoSuchElementException();
	}
	
	@Override
	public Object next() {
		return throwNoSuchElement();
	}

	@Override
	public boolean hasNext() {
		return false;
	}
}
