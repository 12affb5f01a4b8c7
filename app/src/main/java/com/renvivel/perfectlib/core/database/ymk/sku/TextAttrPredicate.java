/*
 * Tests whether a template text entry's attr_name equals one fixed name; ItemContent.findTextValue
 * filters its text list with it to read names.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.perfectlib.ph.template.TemplateSkuResolver;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class TextAttrPredicate implements Predicate<TemplateSkuResolver.TemplateText> {

    private final String attrName;

    private TextAttrPredicate(final String attrName) {
        this.attrName = attrName;
    }

    public static Predicate<TemplateSkuResolver.TemplateText> create(final String attrName) {
        return new TextAttrPredicate(attrName);
    }

    @Override
    public boolean apply(final TemplateSkuResolver.TemplateText input) {
        // A text entry whose attr_name is null just fails the match.
        return attrName.equals(input.attr_name);
    }
}
