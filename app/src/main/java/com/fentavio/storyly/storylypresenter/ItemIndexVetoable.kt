/*
 * Guards the presenter's item index. A new value is accepted only when it points at an existing
 * story item, and accepting it also sets the current item and the header and footer indices.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.collections.getOrNull
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ItemIndexVetoable(private val presenter: StorylyPresenter) :
    ObservableProperty<Int?>(null) {
    override fun beforeChange(property: KProperty<*>, oldValue: Int?, newValue: Int?): Boolean {
        // getOrNull returns null for negative or too-large indexes, so -1, or 5 with three items,
        // is rejected, as are a null index and a missing group.
        newValue?.let { index ->
            if (index <= (presenter.storylyGroupItem?.storyDataItems?.size
                    ?: Int.MIN_VALUE) &&
                (presenter.storylyGroupItem?.storyDataItems?.getOrNull(index) != null)
            ) {
                presenter.storylyGroupItem?.currentItem =
                    presenter.storylyGroupItem?.storyDataItems?.getOrNull(index)
                presenter.currentItem = presenter.storylyGroupItem?.currentItem
                presenter.headerBinding.index = index
                presenter.footerBinding.index = index
                return true
            }
        }
        // On rejection only the header index is cleared. The footer index and the stored index
        // keep their previous values.
        presenter.headerBinding.index = null
        return false
    }
}
