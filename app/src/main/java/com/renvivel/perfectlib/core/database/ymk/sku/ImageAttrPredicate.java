/*
 * Tests whether a template image's attr_name equals one fixed name; ItemContent.findImagePath
 * filters its image list with it and keeps the first match.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.perfectlib.ph.template.TemplateSkuResolver;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class ImageAttrPredicate implements Predicate<TemplateSkuResolver.TemplateImage> {

    private final String attrName;

    private ImageAttrPredicate(final String attrName) {
        this.attrName = attrName;
    }

    public static Predicate<TemplateSkuResolver.TemplateImage> create(final String attrName) {
        return new ImageAttrPredicate(attrName);
    }

    @Override
    public boolean apply(final TemplateSkuResolver.TemplateImage input) {
        // An image whose attr_name is null just fails the match rather than throwing.
        return attrName.equals(input.attr_name);
    }
}
