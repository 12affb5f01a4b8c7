package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.perfectlib.ph.template.TemplateSkuResolver;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

/**
 * Filter that matches template inputs whose attr_name equals the stored name. Inputs of another
 * type fail the cast.
 */
final class ProductSkuMatchPredicate implements Predicate
{
    private final String guid;

    private ProductSkuMatchPredicate(String guid)
    {
        this.guid = guid;
    }

    public static Predicate create(String guid)
    {
        return new ProductSkuMatchPredicate(guid);
    }

    @Override
    public boolean apply(Object templateInput)
    {
        return guid.equals(((TemplateSkuResolver.TemplateInput) templateInput).attr_name);
    }
}
