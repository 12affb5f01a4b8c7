/*
 * A stateless singleton Guava function that turns each tattoo mask entry into database
 * ContentValues through TemplateHelper.toContentValues, so whole collections of entries can be
 * mapped to rows in one transform.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskEntry;
import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Gets the content values associated with the input mask.
 */
final class TattooMaskEntryFunction implements Function<TattooMaskEntry, ContentValues>
{
	private static final TattooMaskEntryFunction INSTANCE = new TattooMaskEntryFunction();

	private TattooMaskEntryFunction()
	{
	}

	public static Function<TattooMaskEntry, ContentValues> instance()
	{
		return INSTANCE;
	}

	@Override
	public ContentValues apply(final TattooMaskEntry entry)
	{
		return TemplateHelper.toContentValues(entry);
	}
}
