/*
 * Binds a personalized widget made of a horizontal child list, an optional call-to-action button
 * and a styled background, all driven by the widget's widgetMetaInfo JSON string. bind does work
 * only when widgetItems has entries. It first assigns ctaView, then styles padding and background
 * through applyBannerStyle, then sets up the button through bindCta. Last it installs a fresh
 * horizontal LinearLayoutManager and a TextModuleTenChildAdapter. The order matters because
 * bindCta writes to ctaView, which is lateinit and must already be set.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleten

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.databinding.ItemTextModuleTenBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleTenViewHolder(private val binding: ItemTextModuleTenBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    /**
     * lateinit, so any use before bind assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var ctaView: Button
    /**
     * bgImageKey is looked up inside the nested "ui" object; the five keys below it are read from
     * the top level of the metadata JSON.
     */
    private val bgImageKey = "bgImageUrl"
    private val ctaNameKey = "ctaName"
    private val ctaClickKey = "ctaClick"
    private val btnBgColorKey = "btnBgColor"
    private val btnBorderColorKey = "btnBorderColor"
    private val btnTextColorKey = "btnTextColor"

    /**
     * Checks backgroundImage, then backgroundColor, then bgImageKey in that order, and each later
     * check may overwrite the padding set by an earlier one. Example: image blank and
     * backgroundColor "#000000" gives a bottom padding of 0 from the first check and then _12sdp
     * from the second, because the flag stayed true. If "ui" is absent, nothing is changed.
     */
    private fun applyBannerStyle(json: String?,resources: Resources,rvProducts: RecyclerView,
                                 rootLayout: ConstraintLayout,ivBg: AppCompatImageView,imageLoader: ImageLoaderGlide) {
        json?.let {
            val jsonObject = json.toJsonObject()
            if (jsonObject.has("ui")) {
                // optString returns the "ui" value as text, whether it was stored as a nested
                // object or as a string, and that text is parsed again into an object.
                val ui = jsonObject.optString("ui").toString().toJsonObject()
                // Stays true unless a background image already set the bottom padding
                var isBackgroundColor = true
                if (ui.has("backgroundImage")) {
                    val bgImage = ui.optString("backgroundImage")
                    if (bgImage.isNotBlank()) {
                        rvProducts.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            resources.getDimension(R.dimen._12sdp).toInt()
                        )
                        imageLoader.loadImageWithOption(bgImage, ivBg)
                        // A non-blank image claims the bottom padding, so the colour checks below
                        // set the background without setting padding again.
                        isBackgroundColor = false
                    } else {
                        rvProducts.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            0
                        )
                    }
                }
                if (ui.has("backgroundColor")) {
                    var bgColor = ui.optString("backgroundColor")
                    if (bgColor.isNotBlank()) {
                        if (isBackgroundColor) {
                            rvProducts.setPadding(
                                resources.getDimension(R.dimen._12sdp).toInt(),
                                0,
                                resources.getDimension(R.dimen._5sdp).toInt(),
                                resources.getDimension(R.dimen._12sdp).toInt()
                            )
                        }
                        // Color.parseColor throws IllegalArgumentException for text it cannot read
                        // as a colour, such as a name it does not know or a malformed hex string.
                        rootLayout.setBackgroundColor(Color.parseColor(bgColor))
                    } else {
                        rvProducts.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            0
                        )

                    }
                }
                // The value under bgImageKey goes through the same colour parsing and padding
                // rules as backgroundColor. If both keys are present, this one is applied last and
                // wins.
                if (ui.has(bgImageKey)) {
                    var bgColor = ui.optString(this.bgImageKey)
                    if (bgColor.isNotBlank()) {
                        if (isBackgroundColor) {
                            rvProducts.setPadding(
                                resources.getDimension(R.dimen._12sdp).toInt(),
                                0,
                                resources.getDimension(R.dimen._5sdp).toInt(),
                                resources.getDimension(R.dimen._12sdp).toInt()
                            )
                        }
                        rootLayout.setBackgroundColor(Color.parseColor(bgColor))
                    } else {
                        rvProducts.setPadding(
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            0
                        )

                    }
                }
            }
        }
    }

    /**
     * Reads the button's label, target and colours from top-level metadata keys. A missing key
     * becomes an empty string, and getString throws JSONException only when a present value cannot
     * be turned into a string.
     */
    private fun bindCta(json: String?,interactor: BasePageInteractor,item:PersonalizedWidget,widgetPosition:Int) {
        json?.let {
            val jsonObject = json.toJsonObject()
            val ctaName = if (jsonObject.has(ctaNameKey)) jsonObject.getString(ctaNameKey) else ""
            // The target comes from ctaClick when that key is present. Otherwise, when the whole
            // JSON string passes isUrl, it is taken from getCtaFromUrl; failing both, it is blank.
            val ctaId = if (jsonObject.has(ctaClickKey)) jsonObject.getString(ctaClickKey) else if (json.isUrl()) IxdaRoUtility.getCtaFromUrl(json, null) else ""
            val btnBackgroundColor = if (jsonObject.has(btnBgColorKey)) jsonObject.getString(btnBgColorKey) else ""
            val btnBorderColor = if (jsonObject.has(btnBorderColorKey)) jsonObject.getString(btnBorderColorKey) else ""
            val btnTextColor = if (jsonObject.has(btnTextColorKey)) jsonObject.getString(btnTextColorKey) else ""
            ctaView.text = ctaName
            // Visibility follows whether ctaName has any non-blank text, with View.GONE passed as
            // the hidden state.
            ctaView.setVisible(ctaName.isBlank().not(), View.GONE)
            if (btnTextColor.isNotBlank())
                ctaView.setTextColor(Color.parseColor(btnTextColor))
            if (btnBackgroundColor.isNotBlank())
                ViewCompat.setBackgroundTintList(
                    ctaView,
                    ColorStateList.valueOf(Color.parseColor(btnBackgroundColor))
                )
            // A new listener replaces the previous one on each bind. While ctaId is blank, a click
            // does nothing.
            ctaView.setOnClickListener {
                if (ctaId.isNotBlank()) {
                    // Click data is recorded before navigation, using the widget's position and -1
                    // as the item position, because the button belongs to the whole widget rather
                    // than to any one child.
                    App.updateIcidData(
                        sectionName = item.designId?.widgetName ?: "",
                        sourceName = item.title ?: "",
                        widgetPosition = widgetPosition,
                        widgetName = "",
                        itemPosition = -1
                    )
                    interactor.navigateMultimediaWidget(ctaId, null)
                }
            }
        }
    }

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        extra: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val items = item.widgetItems
        // With null or empty widgetItems the method returns without touching any view, so the
        // holder keeps whatever a previous bind left on it.
        if (items.isNullOrEmpty().not()) {
            // Must run before bindCta, which writes to ctaView.
            ctaView = binding.btnCta
            val resources = binding.root.resources
            applyBannerStyle(item.widgetMetaInfo,resources,binding.rvProducts,binding.cl,binding.ivBg,imageLoader)
            bindCta(item.widgetMetaInfo, basePageInteractor,item,position)
            binding.rvProducts.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // widgetItems is read a second time here, so orEmpty guards the property in case it
            // returns null on this read.
            binding.rvProducts.adapter = TextModuleTenChildAdapter(
                item.widgetItems.orEmpty(),
                imageLoader,
                item,
                basePageInteractor,
                position
            )
        }
    }
}
