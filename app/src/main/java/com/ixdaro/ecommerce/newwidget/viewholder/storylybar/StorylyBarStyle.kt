/*
 * Gson model holding the Storyly bar's background color as text.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.storylybar

import com.google.gson.annotations.SerializedName

data class StorylyBarStyle(@SerializedName("backgroundColor")val backgroundColor: String?)
