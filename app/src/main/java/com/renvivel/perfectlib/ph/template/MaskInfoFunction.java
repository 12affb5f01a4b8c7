/*
 * A stateless singleton Guava function that turns each MaskInfo into database ContentValues
 * through TemplateHelper.toContentValues, for use in collection transforms.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Obtains the corresponding ContentValues of a MaskInfo.
 */
final class MaskInfoFunction implements Function<MaskInfo, ContentValues>
{
	private static final MaskInfoFunction INSTANCE = new MaskInfoFunction();
	
	private MaskInfoFunction()
	{
	}
	
	public static Function<MaskInfo, ContentValues> instance()
	{
		return INSTANCE;
	}
	
	@Override
	public ContentValues apply(MaskInfo input)
	{
		return TemplateHelper.toContentValues(input);
	}
}
