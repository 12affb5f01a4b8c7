/*
 * Supplies a new LoadingFooterAdapter on every call rather than a shared one.
 */
package com.g3.community_ui.screen.comment

import com.g3.community_ui.util.LoadingFooterAdapter

internal object LoadingFooterAdapterFactory : () -> LoadingFooterAdapter {
    override fun invoke(): LoadingFooterAdapter = LoadingFooterAdapter()
}
