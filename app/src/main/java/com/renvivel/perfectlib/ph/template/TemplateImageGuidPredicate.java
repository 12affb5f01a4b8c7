/*
 * A Guava predicate that matches a template image whose item GUID equals the GUID given to of, for
 * filtering or finding images in collections.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

/**
 * Determine if a TemplateImage has the specified GUID.
 */
final class TemplateImageGuidPredicate implements Predicate<TemplateSkuResolver.TemplateImage>
{
	private final String guid;

	private TemplateImageGuidPredicate(String guid)
	{
		this.guid = guid;
	}

	public static Predicate<TemplateSkuResolver.TemplateImage> of(String guid)
	{
		return new TemplateImageGuidPredicate(guid);
	}

	@Override
	public boolean apply(TemplateSkuResolver.TemplateImage templateImage)
	{
		// equals is called on the stored GUID, so a null GUID passed to of throws on the first
		// test, while a null item GUID simply fails to match.
		return guid.equals(templateImage.attr_item_guid);
	}
}
