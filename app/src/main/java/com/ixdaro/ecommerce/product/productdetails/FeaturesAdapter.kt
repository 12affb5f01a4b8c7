/*
 * Shows an accordion of product detail sections, where each title in groups pairs by position with
 * an HTML body in children, rendered in a WebView after cssHeader. Only the first section starts
 * expanded, with its body clipped and a read-more link. Tapping a title or its indicator toggles
 * that section. Each toggle and the read-more tap send analytics built from categoryName,
 * subCategoryName and productString, which callers can change through the setters. The list
 * setters replace data without notifying the adapter, so changes appear only after the adapter is
 * told to rebind.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.common.widget.ExpandableItemIndicator
import com.ixdaro.ecommerce.databinding.ListGroupItemBinding

class FeaturesAdapter(
        groupList: List<String>,
        childList: List<String>,
        private val mPrefs: SharedPreferencesManager,
        categoryName: String,
        subCategoryName : String
) : RecyclerView.Adapter<FeaturesAdapter.MyGroupViewHolder>() {

    /**
     * children is indexed by the group position, so both lists must keep the same order and
     * length. getItemCount follows groups only.
     */
    private var groups = groupList
    private var children = childList
    private var categoryName = categoryName
    private var subCategoryName  = subCategoryName
    private var productString = "";
    private val fontFamily = "proxima_nova_light"
    /**
     * This flag is shared by all holders. Once read more is tapped, expanding the first section no
     * longer shows the link again.
     */
    private var readMoreVisible: Boolean = true
    /**
     * Prepended to every body, it declares the font from the app's font resources by name, applies
     * it to the body, and scales images to the view width while keeping their ratio.
     */
    private val cssHeader =
        "<head><style type='text/css'>@font-face {font-family: $fontFamily;" +
                "src: url('file:///android_res/font/$fontFamily.ttf')}" +
                "body {font-family: $fontFamily;}" +
                "img { display: block; max-width: 100%; height: auto; }</style>"

    override fun getItemCount(): Int {
        return groups.count()
    }

    private fun bindDescription(binding: ListGroupItemBinding, position: Int) {
        // Throwable is caught and logged, so a failing load does not skip the height and read-more
        // setup below.
        try {
            binding.descriptionView.loadDataWithBaseURL(
                "file:///android_res/",
                cssHeader + children[position],
                "text/html",
                "UTF-8",
                ""
            )
        }catch (ex: Throwable) {
            ExceptionLogger.logException(ex)
        }

        // The first item starts clipped to a fixed height until "read more" is tapped
        if (position == 0) {
            binding.readMoreText.visibility = View.VISIBLE
            // Layout params take pixels, so the clipped height is 250 px regardless of screen
            // density.
            binding.descriptionView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 250)
            binding.readMoreText.setOnClickListener {
                readMoreVisible = false
                AdobeAnalytics.trackReadMore("$categoryName - $subCategoryName", productString)
                binding.readMoreText.visibility = View.GONE
                binding.descriptionView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        } else {
            // The height is reset here because a recycled holder that last showed the first item
            // would otherwise stay clipped at 250 px.
            binding.descriptionView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            binding.readMoreText.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: MyGroupViewHolder, position: Int) {
        // bind runs first and sets section visibility from bindingAdapterPosition. bindDescription
        // then uses the position argument to pick the body.
        holder.bind()
        bindDescription(holder.binding, position)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGroupViewHolder {
        val binding = ListGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These settings and fonts are applied once per holder because they do not depend on the
        // position.
        binding.descriptionView.settings.javaScriptEnabled = true
        binding.descriptionView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.readMoreText.text = mPrefs.get("readMore", resId = R.string.read_more)
        binding.readMoreText.typeface = ResourcesCompat.getFont(parent.context, R.font.proxima_nova_regular)
        binding.headerText.typeface = ResourcesCompat.getFont(parent.context, R.font.proxima_nova_semibold)
        return MyGroupViewHolder(binding)
    }

    fun setProductString(productString: String) {
        this.productString = productString
    }

    fun setCategoryNames(categoryName: String, subCategoryName: String) {
       this.categoryName = categoryName
        this.subCategoryName = subCategoryName
    }

    fun setGroups(groupList : List<String>) {
        groups = groupList
    }
    fun setChildren(childList : List<String>) {
        children = childList
    }

    inner class MyGroupViewHolder(val binding: ListGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var title : TextView? = binding.headerText
        private var expanded = false
        /**
         * The as? cast leaves indicator null when the bound view is not an
         * ExpandableItemIndicator, and every call on it is then skipped.
         */
        private var indicator : ExpandableItemIndicator ? = binding.indicator as? ExpandableItemIndicator
        private var divider : View? = binding.topLine
        private var content : FrameLayout? = binding.webViewContainer
        private var readMoreView : TextView? = binding.readMoreText

        fun bind() {
            // expanded is reset from the position on each bind, so recycled holders do not carry
            // another section's state.
            expanded = bindingAdapterPosition == 0
            title?.text = groups[bindingAdapterPosition]
            content?.showIf(bindingAdapterPosition == 0)
            divider?.showIf(bindingAdapterPosition != 0)
            indicator?.setExpandedState(expanded, false)
            title?.setOnClickListener {
                toggleExpanded()
            }
            indicator?.setOnClickListener {
                toggleExpanded()
            }
        }

        private fun toggleExpanded() {
            expanded = !expanded
            content?.showIf(expanded)
            indicator?.setExpandedState(expanded, true)
            if(expanded) {
                // On expanding, the link comes back only for the first section and only while it
                // has not been tapped. Collapsing always hides it.
                readMoreView?.showIf(bindingAdapterPosition == 0 && readMoreVisible)
            } else {
                readMoreView?.visibility = View.GONE
            }
            // Reports the section title at the current position together with the state after the
            // flip.
            AdobeAnalytics.trackAccordionClicked("$categoryName - $subCategoryName", groups[bindingAdapterPosition], expanded, productString)
        }
    }
}
