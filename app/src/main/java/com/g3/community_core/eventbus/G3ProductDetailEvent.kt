/*
 * Product action event that carries a product slug.
 */
package com.g3.community_core.eventbus

data class G3ProductDetailEvent(
    val slug: String,
) : G3ProductActionEvent()
