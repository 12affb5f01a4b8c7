/*
 * Matches a template input entry by its attribute name, so getInput can filter an input list and
 * read the hidden flag of the first entry with that name.
 */
package com.renvivel.perfectlib.core.database.ymk;

import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateInput;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class InputAttrNamePredicate implements Predicate
{

	private final String attrName;

	private InputAttrNamePredicate(String attrName)
	{
		this.attrName = attrName;
	}

	public static Predicate of(String attrName)
	{
		return new InputAttrNamePredicate(attrName);
	}

	@Override
	public boolean apply(Object obj)
	{
		// The cast is unchecked, so a non-TemplateInput element throws ClassCastException, which
		// the calling lookup catches and turns into an empty result.
		final TemplateInput templateInput = (TemplateInput) obj;
		return attrName.equals(templateInput.attr_name);
	}
}
