package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.newwidget.utility.ClickListenerData
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerDestination

/**
 * Widget taps handed to the page: a link goes to navigateMultimediaWidget, a destination with
 * its routing data to navigateUsingRouter.
 */
object WidgetNavigator {
    fun navigate(interactor: PersonalizedPageInteractor, targetLink: String) {
        interactor.navigateMultimediaWidget(targetLink, null)
    }

    fun navigateTo(
        interactor: PersonalizedPageInteractor,
        destination: ClickListenerDestination?,
        data: ClickListenerData?,
        actualItem: Any?,
        showMiniPDP: Boolean
    ) {
        interactor.navigateToDestination(destination, data, actualItem, showMiniPDP)
    }
}

/**
 * Does nothing when the destination or its data is missing. Every destination opens as a new
 * screen, so addToBackStack and shouldFinishCurrent change nothing here.
 */
fun PersonalizedPageInteractor.navigateToDestination(
    destination: ClickListenerDestination?,
    data: ClickListenerData?,
    actualItem: Any? = null,
    showMiniPDP: Boolean = false,
    widgetTitle: String = "",
    dsKeyValue: Pair<String, String>? = null,
    addToBackStack: Boolean = true,
    shouldFinishCurrent: Boolean = true
) {
    if (destination == null || data == null) return
    navigateUsingRouter(destination, data, actualItem, showMiniPDP, widgetTitle, dsKeyValue)
}
