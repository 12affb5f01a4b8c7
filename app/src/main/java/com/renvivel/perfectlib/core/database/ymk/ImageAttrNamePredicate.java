/*
 * Matches a template image entry by its attribute name, so a lookup can filter an image list down
 * to the entries carrying a given name through the shared Predicate interface.
 */
package com.renvivel.perfectlib.core.database.ymk;

import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateImage;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class ImageAttrNamePredicate implements Predicate
{

	private final String attrName;

	private ImageAttrNamePredicate(String attrName)
	{
		this.attrName = attrName;
	}

	public static Predicate of(String attrName)
	{
		return new ImageAttrNamePredicate(attrName);
	}

	@Override
	public boolean apply(Object obj)
	{
		// The cast is unchecked, so an element of another type throws ClassCastException; getImage
		// in SkuDatabaseUpgrade catches that and falls back to an empty string.
		final TemplateImage templateImage = (TemplateImage) obj;

		return attrName.equals(templateImage.attr_name);
	}
}
