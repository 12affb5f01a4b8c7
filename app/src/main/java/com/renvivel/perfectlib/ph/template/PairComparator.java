/*
 * A stateless singleton comparator that orders string/ContentValues pairs by their string key in
 * natural order and ignores the values; a null key throws NullPointerException.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;
import android.util.Pair;

import java.util.Comparator;

final class PairComparator implements Comparator<Pair<String, ContentValues>>
{
	private static final PairComparator INSTANCE = new PairComparator();
	
	private PairComparator()
	{
	}
	
	public static Comparator<Pair<String, ContentValues>> instance()
	{
		return INSTANCE;
	}
	
	@Override
	public int compare(Pair<String, ContentValues> first, Pair<String, ContentValues> second)
	{
		return first.first.compareTo(second.first);
	}
}
