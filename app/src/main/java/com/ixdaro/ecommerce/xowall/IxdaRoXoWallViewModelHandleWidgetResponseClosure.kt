/*
 * Processes a fetched widget list for the view model. Each widget is recorded in rawWidgets and,
 * when it has a position, in positionToWidgetId. The view model's widgets list is then padded with
 * null slots up to the highest position. Each widget is dispatched to a loader chosen first by
 * customParam, then by the algorithm in its widgetMeta JSON, then by type. Finally, unmapped
 * positions get social widgets, or the whole social list is shown when the highest position is 0.
 */
package com.ixdaro.ecommerce.xowall

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.home.widgetviewholder.collectCartProducts
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.isExperimentEnabled
import kotlinx.coroutines.CoroutineScope

internal class IxdaRoXoWallViewModelHandleWidgetResponseClosure(
    private val widgets: List<WidgetV2>,
    private val model: IxdaRoXoWallViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            // The explicit qualifier selects the constructor's list. An unqualified widgets inside
            // with(model) resolves to the view model's own slot list.
            this@IxdaRoXoWallViewModelHandleWidgetResponseClosure.widgets.forEach { widget ->
                rawWidgets.add(widget)
                // Two widgets with the same position leave the later widget's id in the map.
                widget.meta?.position?.let { position ->
                    positionToWidgetId[position] = widget.id
                }
            }
            // With no positions, or only position 0, this is 0 and the social-list path runs at
            // the end. Example: positions 2 and 5 give 5, so widgets is padded to size 6.
            val maxPosition = positionToWidgetId.keys.maxOrNull() ?: 0
            // Reserve a slot for every position up to the highest one
            while (widgets.size <= maxPosition) {
                widgets.add(null)
            }
            this@IxdaRoXoWallViewModelHandleWidgetResponseClosure.widgets.forEach { widget ->
                val jsonObject = try {
                    // Unparsable meta is logged and treated as null, and a non-object result also
                    // becomes null. Such widgets can only match the customParam or type branches.
                    JsonParser().parse(widget.meta?.widgetMeta ?: "")
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    null
                } as? JsonObject
                when {
                    // customParam checks come first and are case-sensitive. A widget matched here
                    // is never routed by algorithm or type.
                    widget.customParam.equals("independent-photoslurp-grid", ignoreCase = false) -> {
                        handleQueryWidget(widget)
                    }
                    widget.customParam.equals("independent-photoslurp-carousel", ignoreCase = false) -> {
                        handlePhotoslurpWidget(widget)
                    }
                    widget.customParam.equals("independent-frequently-bought", ignoreCase = false) -> {
                        loadComboProducts(widget)
                    }
                    widget.customParam.equals("independent-pdp-video", ignoreCase = false) -> {
                        handleTagWidget(widget)
                    }
                    widget.customParam.equals("independent-looks-on-pdp", ignoreCase = false) -> {
                        loadLooks(widget)
                    }
                    widget.customParam.equals("independent-cart-products", ignoreCase = false) -> {
                        // The cart-products widget loads only when collectCartProducts returns a
                        // non-empty result.
                        if (prefsManager.collectCartProducts().isNullOrEmpty().not()) {
                            handleSlugWidget(widget)
                        }
                    }
                    // Only text widgets whose meta has an algorithm key reach this branch.
                    // handleSlugWidget runs for every algorithm value, and some values add a
                    // second loader.
                    jsonObject != null && jsonObject.has("algorithm") && widget.type.isNullOrBlank().not() &&
                            widget.type.equals(other = "text", ignoreCase = true) -> {
                        when (jsonObject.get("algorithm")?.asString) {
                            "api" -> {
                                // The experiment check only gates handleApiWidget; the slug load
                                // happens regardless.
                                val isCkExperimentEnable = isExperimentEnabled(jsonObject, remoteConfig)
                                handleSlugWidget(widget)
                                if(isCkExperimentEnable)
                                handleApiWidget(widget)
                            }
                            "recently-viewed" -> {
                                handleSlugWidget(widget)
                                handleRecentlyViewWidget(widget)
                            }
                            else -> {
                                handleSlugWidget(widget)
                            }
                        }
                    }
                    // Text or multimedia widgets not caught above load by slug. Any other type
                    // matches no branch and nothing is loaded for it.
                    widget.type.isNullOrBlank().not() &&
                            (widget.type.equals(other = "text", ignoreCase = true) || widget.type.equals(
                                other = "multimedia",
                                ignoreCase = true
                            )) -> {
                        handleSlugWidget(widget)
                    }
                }
            }
            if (maxPosition == 0) {
                displayRemainingSocialList()
            } else {
                val size = widgets.size
                for (index in 0 until size) {
                    // Example: positions 1 and 3 with a list size of 4 give social widgets at
                    // indices 0 and 2.
                    if (positionToWidgetId[index] == null) {
                        handleSocialWidget(index)
                    }
                }
            }
        }
    }
}
