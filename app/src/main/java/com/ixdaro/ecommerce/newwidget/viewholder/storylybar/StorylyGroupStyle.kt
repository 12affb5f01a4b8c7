/*
 * Holds display settings for a group of items, read from JSON by Gson, where each property maps to
 * the key in its @SerializedName. Text colours and border colours come in seen and unseen pairs,
 * and the border colours are lists of strings.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.storylybar

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that setting null.
 * Because all parameters have defaults, Kotlin also emits a no-argument constructor.
 */
data class StorylyGroupStyle(
    @SerializedName("showText")
    val showText:Boolean? = null,
    @SerializedName("textSize")
    val textSize:Int? = null,
    @SerializedName("textColorSeen")
    val textColorSeen:String? = null,
    @SerializedName("textColorUnSeen")
    val textColorUnSeen:String? = null,
    @SerializedName("textNumberOfLines")
    val textNumberOfLines:Int? = null,
    @SerializedName("iconSize")
    val iconSize:String? = null,
    @SerializedName("iconCustomWidth")
    val iconCustomWidth:Float? = null,
    @SerializedName("iconCustomHeight")
    val iconCustomHeight:Float? = null,
    @SerializedName("borderColorSeen")
    val borderColorSeen:List<String>? = null,
    @SerializedName("borderColorUnSeen")
    val borderColorUnSeen:List<String>? = null,
    @SerializedName("pinColor")
    val pinColor:String? = null
)
