/*
 * Three article layout kinds, kept intact during code shrinking by @Keep.
 */
package com.ixdaro.ecommerce.v2.article;

import androidx.annotation.Keep;

@Keep
public enum ArticleDesignType {
    FRESH_READ,
    TRENDING_READ,
    NORMAL
}
