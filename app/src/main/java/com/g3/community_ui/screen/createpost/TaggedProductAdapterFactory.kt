/*
 * Supplies a fresh SelectedProductAdapter, built with a null argument, on every call.
 */
package com.g3.community_ui.screen.createpost

import com.g3.community_ui.screen.productbottomsheet.SelectedProductAdapter

internal val TaggedProductAdapterFactory: () -> SelectedProductAdapter = {
    SelectedProductAdapter(
        null
    )
}
