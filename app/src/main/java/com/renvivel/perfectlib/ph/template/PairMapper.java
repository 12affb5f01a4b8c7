/*
 * A stateless singleton RxJava function that returns the string key of a string/ContentValues pair
 * and drops the values; it reads the same key that PairComparator sorts by.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;
import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Maps a Pair<A,B> to an A.
 */
final class PairMapper implements Function<Pair<String, ContentValues>, String>
{
	private static final PairMapper INSTANCE = new PairMapper();
	
	private PairMapper()
	{
	}
	
	public static Function<Pair<String, ContentValues>, String> instance()
	{
		return INSTANCE;
	}
	
	@Override
	public String apply(Pair<String, ContentValues> pair)
	{
		return pair.first;
	}
}
