/*
 * Writes the recent search terms into a widget's metadata as a topTopics array, then adds a copy
 * of the widget carrying that metadata to the view model's list.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch
import org.json.JSONArray
import org.json.JSONObject

suspend fun NewWidgetViewModel.updateRecentUserSearchChip(
    searchTermList: List<UserSearch>?,
    metaData: JSONObject,
    widget: WidgetV2
) {
    // Null or empty input adds no widget and leaves metaData unchanged.
    if (!searchTermList.isNullOrEmpty()) {
        val chips = JSONArray().apply {
            searchTermList.forEach {
                put(it.searchTerm)
            }
        }
        metaData.put("topTopics", chips)
        widget.copy(meta = widget.meta?.copy(widgetMeta = metaData.toString()))
            .run {
                addWidgetToList(this)
            }
    }
}
