/*
 * Shows a list of PersonalizedWidget items in a RecyclerView, drawing every row with the
 * multimedia module four layout and holder. Items reach the adapter through the shared ListAdapter
 * base, which compares them with diffUtilsCallback. The constructor values are passed unchanged to
 * each bind call, along with the row's position.
 */
package com.ixdaro.ecommerce.product.collection.adapters

import com.ixdaro.ecommerce.common.utility.diffUtilsCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFourBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulefour.MultimediaModuleFourViewHolder
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

/**
 * The constructor values are fixed for the adapter's lifetime, so every row shares the same
 * product, slug and helpers, and changing them means building a new adapter.
 */
class CollectionWidgetAdapter(
    private val basePageInteractor: BasePageInteractor,
    private val imageLoader: ImageLoaderGlide,
    private val mPrefs: SharedPreferencesManager,
    private val product: Product?,
    private val slug: String?,
    private val firebaseRC: FirebaseRemoteConfig
) :
    ListAdapter<PersonalizedWidget, RecyclerView.ViewHolder>(diffUtilsCallback()) {

    /**
     * A null item returns before binding, so the holder keeps whatever it showed before. Holders
     * of other types are not bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultimediaModuleFourViewHolder -> holder.bind(
                getItem(position) ?: return,
                basePageInteractor, imageLoader, mPrefs,
                position, product, slug, firebaseRC
            )
        }
    }

    /**
     * viewType is ignored, so every row uses the multimedia module four layout, whatever widget
     * type the item holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the RecyclerView to attach the view itself.
        val binding = ItemMultimediaModuleFourBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MultimediaModuleFourViewHolder(binding)
    }
}
