/*
 * Binds a blog category widget: the category name, a nested list of blog entries and a view-all
 * button. bind creates a V2BlogCategoryDetailsAdapter with the widget's relational data and feeds
 * it the non-null categories. The button calls onBlogCategoryClicked, which reads a category key
 * from the widget's description JSON, resolves it to a URL through relationalData and opens
 * V2GlammStudioViewAllActivity. Null or empty categories leave the row untouched.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemBlogCateogyBinding
import com.ixdaro.ecommerce.product.glammstudio.V2BlogCategoryDetailsAdapter
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.SingleBlogCategoryResponse

class SingleBlogCategoryViewHolder(private val binding: ItemBlogCateogyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        imageLoader: ImageLoaderGlide,
        widgetName: String?,
        host: BaseActivityCustomer,
        blogCategories: List<SingleBlogCategoryResponse?>?,
        mView: HomeScreenContract.View,
        firebase: Firebase,
        mPrefs: SharedPreferencesManager,
        gson: Gson,
        widgetDisplay: WidgetDisplay<*>,
        widgetPosition: Int ,

        ) = binding.run {
        if (!blogCategories.isNullOrEmpty()) {

            root

            categoryName.text = widgetName
            // A new adapter is built on every bind, so the list shows only this widget's entries,
            // never those of a previously bound widget.
            val adapter = V2BlogCategoryDetailsAdapter(imageLoader, host, widgetDisplay.relationalData, firebase, widgetDisplay,widgetPosition)
            blogDetailsList.adapter = adapter
            val items = blogCategories.mapNotNull { it }
            adapter.setItems(items. toList())


            viewAllButton.text = mPrefs.getStringResolved("viewAll", R.string.view_all)
            viewAllButton.setOnClickListener {
                onBlogCategoryClicked(widgetDisplay, widgetPosition,host,widgetName,view = it )
            }
        }
    }

    private fun onBlogCategoryClicked(widgetDisplay:WidgetDisplay<*>,widgetId : Int,host: BaseActivityCustomer,screenTitle: String?, view: View){
        // The elvis binds tighter than the comparison, so a missing commonDetails or
        // descriptionData counts as size 0 and the click does nothing.
        if (widgetDisplay.commonDetails?.descriptionData?.size() ?: 0 > 0) {
            // The category key is the first key under relationalData.categoryId of the first description entry
            val categoryKeys = widgetDisplay.commonDetails?.descriptionData?.firstOrNull()?.asJsonObject
                ?.get("relationalData")?.asJsonObject?.get("categoryId")?.asJsonObject?.keySet()
                ?.toTypedArray()
            // Example: for descriptionData [{"relationalData":{"categoryId":{"12":…}}}] the keys
            // are ["12"], and relationalData["12"] supplies the URL. A null at any step leaves the
            // keys null and nothing opens, while asJsonObject on a non-object element throws.
            if (!categoryKeys.isNullOrEmpty()) {
                // If the entry is missing or has no URL, an empty category id is still passed to
                // the view-all screen.
                val mCateId =
                    (widgetDisplay.relationalData[categoryKeys[0].toString()] as RelationalDataObjectResponse?)?.urlManager?.url
                        ?: ""
                // Tracking uses the widget title as both screen title and item name, with -1 as
                // the item position for a tap on the whole widget.
                App.updateIcidData(null, null, widgetDisplay.widgetType?: "",widgetDisplay.title?:"", widgetId, widgetDisplay.title?: "", -1)
                host.startActivity(
                    V2GlammStudioViewAllActivity.createIntent(
                        context = host,
                        categoryId = mCateId,
                        categoryTitle = screenTitle,
                    )
                )
            }
        }
    }

}
