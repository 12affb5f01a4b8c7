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
            // Every widget is recorded first, so the position map is complete before any handler
            // runs.
            widgets.forEach { widget ->
                rawWidgets.add(widget)
                widget.meta?.position?.let { position ->
                    positionWidgetMap[position] = widget.id
                }
            }
            // With no positioned widgets this is 0, which later selects the plain social feed
            // path.
            val maxPosition = positionWidgetMap.keys.maxOrNull() ?: 0
            // Reserve a slot for every position up to the highest one
            while (widgetsField.size <= maxPosition) {
                // Slots are null placeholders; for example, a highest position of 3 gives four
                // slots, indexes 0 to 3.
                widgetsField.add(null)
            }
            widgets.forEach { widget ->
                val jsonObject = try {
                    // Missing or unparsable widgetMeta gives null here, so only the customParam
                    // and type checks can match.
                    JsonParser().parse(widget.meta?.widgetMeta ?: "")
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    null
                } as? JsonObject
                when {
                    // customParam is compared case-sensitively and checked before type, so these
                    // widgets never reach the algorithm branches.
                    widget.customParam.equals("independent-photoslurp-grid", ignoreCase = false) -> {
                        handleQueryWidgetFor(widget)
                    }
                    widget.customParam.equals("independent-photoslurp-carousel", ignoreCase = false) -> {
                        handlePhotoslurpWidgetFor(widget)
                    }
                    widget.customParam.equals("independent-frequently-bought", ignoreCase = false) -> {
                        loadComboProductsFor(widget)
                    }
                    widget.customParam.equals("independent-pdp-video", ignoreCase = false) -> {
                        handleTagWidgetFor(widget)
                    }
                    widget.customParam.equals("independent-looks-on-pdp", ignoreCase = false) -> {
                        loadLooksFor(widget)
                    }
                    widget.customParam.equals("independent-cart-products", ignoreCase = false) -> {
                        // The cart widget is loaded only when the cart has products.
                        if (collectCartProducts(prefsManager).isNullOrEmpty().not()) {
                            handleSlugWidgetFor(widget)
                        }
                    }
                    jsonObject != null && jsonObject.has("algorithm") && widget.type.isNullOrBlank().not() &&
                            widget.type.equals(other = "text", ignoreCase = true) -> {
                        when (jsonObject.r("algorithm")?.asString) {
                            "api" -> {
                                val isCkExperimentEnable = isExperimentEnabled(jsonObject, experimentConfig)
                                // The slug widget is always loaded; the API widget is requested on
                                // top only when the experiment is enabled for this meta.
                                handleSlugWidgetFor(widget)
                                if(isCkExperimentEnable)
                                handleApiWidgetFor(widget)
                            }
                            "recently-viewed" -> {
                                handleSlugWidgetFor(widget)
                                handleRecentlyViewedFor(widget)
                            }
                            else -> {
                                handleSlugWidgetFor(widget)
                            }
                        }
                    }
                    // Text or multimedia widgets without a usable algorithm fall back to the slug
                    // load; other types match no branch and are skipped.
                    widget.type.isNullOrBlank().not() &&
                            (widget.type.equals(other = "text", ignoreCase = true) || widget.type.equals(
                                other = "multimedia",
                                ignoreCase = true
                            )) -> {
                        handleSlugWidgetFor(widget)
                    }
                }
            }
            if (maxPosition == 0) {
                displayRemainingSocialListFor()
            } else {
                val size = widgetsField.size
                // Every index without a widget gets a social item, filling the gaps between
                // positioned widgets.
                for (index in 0 until size) {
                    if (positionWidgetMap[index] == null) {
                        handleSocialWidgetFor(index)
                    }
                }
            }
        }
    }
}
