/*
 * Reports a link action for a story item to the host's layer listener, building the full link from
 * the host's link prefix.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.view.View
import com.fentavio.storyly.data.StoryDataItem

internal class ResolvedLinkRunnable(
    view: View,
    private val presenter: LayerHost,
    private val data: StoryDataItem,
    private val link: String?
) : Runnable {

    /**
     * With prefix "a/" and link "b" the listener gets "a/b"; a null link or prefix sends null.
     */
    override fun run() {
        presenter.layerListener().onLinkAction(
            data,
            // Prefix and link are joined only when both are present
            link?.let { extension -> presenter.linkSource?.linkPrefix?.let { prefix -> prefix + extension } }
        )
    }

}
