/*
 * Shows one banner page. onCreate reads a GlammStudioBannerWidget from the arguments. After the
 * view is inflated, bindBannerData writes the widget's image, title and description into the
 * binding and underlines the banner text.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentBlogViewPagerBinding
import com.ixdaro.ecommerce.product.response.glammstudio.GlammStudioBannerWidget
import javax.inject.Inject
import org.parceler.Parcels

class BlogViewPagerFragment : BaseFragmentCustomer() {

    @Inject
    internal lateinit var imageLoader: ImageLoaderGlide

    /**
     * Holds a value only between onCreateView and onDestroyView and is null outside that window,
     * so bindBannerData goes through let.
     */
    private var binding: FragmentBlogViewPagerBinding? = null

    /**
     * Set only when arguments exist. Whoever creates this fragment must supply the PAGE_DATA_ITEM
     * parcel, or the first read in bindBannerData fails on the unset lateinit.
     */
    private lateinit var mPageDataItem: GlammStudioBannerWidget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The parcel is unwrapped as Any and then cast, so a value of another type under this
            // key throws a ClassCastException here.
            mPageDataItem = Parcels.unwrap<Any>(it.getParcelable(PAGE_DATA_ITEM)) as GlammStudioBannerWidget
        }
        // Injection runs in onCreate, before onViewCreated, so imageLoader is ready when
        // bindBannerData uses it.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBlogViewPagerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindBannerData()
    }

    private fun bindBannerData() {
        // A null imagePath is passed to the loader as an empty string rather than null.
        binding?.let { binding ->
            imageLoader.loadImageWithTint(mPageDataItem.imagePath ?: "", binding.bannerImage)
            binding.readMoreText.text = mPageDataItem.description
            binding.titleText.text = mPageDataItem.title


            // ORing in UNDERLINE_TEXT_FLAG keeps the flags the view already has and only adds
            // underlining.
            binding.bannerText.paintFlags =  binding.bannerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    companion object {
        /**
         * Bundle key for the wrapped banner widget. The code that builds the arguments must use
         * the same key.
         */
        private const val PAGE_DATA_ITEM = "page_data_item"
    }

}
