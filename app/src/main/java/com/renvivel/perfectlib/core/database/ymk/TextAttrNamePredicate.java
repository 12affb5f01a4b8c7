/*
 * Matches a template text entry by its attribute name, letting getText pick out item_name or
 * item_long_name from an item's text list.
 */
package com.renvivel.perfectlib.core.database.ymk;

import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateText;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class TextAttrNamePredicate implements Predicate
{

	private final String attrName;

	private TextAttrNamePredicate(String attrName)
	{
		this.attrName = attrName;
	}

	public static Predicate of(String attrName)
	{
		return new TextAttrNamePredicate(attrName);
	}

	@Override
	public boolean apply(Object obj)
	{
		// The cast is unchecked, so an element of another type throws ClassCastException, which
		// getText catches before returning an empty string.
		final TemplateText templateText = (TemplateText) obj;
		return attrName.equals(templateText.attr_name);
	}
}
