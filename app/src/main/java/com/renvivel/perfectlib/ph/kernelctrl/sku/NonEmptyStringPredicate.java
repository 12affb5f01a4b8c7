/*
 * A stateless singleton Guava predicate that accepts a string only when it is neither null nor
 * empty; SkuDownloader uses it to drop blank GUIDs.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import android.text.TextUtils;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

/**
 * Check string is not null or empty.
 */
final class NonEmptyStringPredicate implements Predicate<String>
{
	private static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

	private NonEmptyStringPredicate()
	{
	}

	public static Predicate<String> instance()
	{
		return INSTANCE;
	}

	@Override
	public boolean apply(final String input)
	{
		// A string of only spaces counts as non-empty and passes.
		return !TextUtils.isEmpty(input);
	}
}
