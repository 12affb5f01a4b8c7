/*
 * Loads a bottom bar menu item's icon from a url through the activity and sets it on the item.
 */
package com.ixdaro.ecommerce.common.drawer

import android.graphics.drawable.Drawable
import android.view.MenuItem

private suspend fun setBottomBarItemImage(item: MenuItem?,activity:DrawerActivity,iconUrl:String?){
    item?.let {
        val loadBottomBarIcon = activity.fetchImage(iconUrl ?: "")
        item.icon = loadBottomBarIcon as Drawable
    }
}
