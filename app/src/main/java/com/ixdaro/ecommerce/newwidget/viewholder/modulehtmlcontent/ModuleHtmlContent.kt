/*
 * Binds a personalized widget whose HTML description is shown in a WebView, optionally tightening
 * the root layout's margins and making the WebView tappable. During bind, a font-face stylesheet
 * is prepended to the HTML before loading it. If the widget's JSON meta text sets the override
 * flag, a touch listener sends the meta "data" string to the interactor's navigateMultimediaWidget
 * on a short tap.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.modulehtmlcontent

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemModuleHtmlContentBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger
import org.json.JSONObject

class ModuleHtmlContent(private val binding : ItemModuleHtmlContentBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {
    companion object{
        /**
         * JSON key in widgetMetaInfo; the listener is installed only when its value is true.
         */
        private const val shouldOverrideClickKey = "shouldOverrideClick"
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(item: PersonalizedWidget, interactor: BasePageInteractor, imageLoader: ImageLoaderGlide, sharedPreferencesManager: SharedPreferencesManager, position: Int, product: Product?, cartCount: String?, firebaseRC: FirebaseRemoteConfig) {
        binding.run {
            // Matches case-insensitively, and a null cartCount skips this block.
            if (cartCount?.contains(firebaseRC.getPdpExclusiveOffers(), true)==true){
                // The layout's root is the LinearLayout holding the web view.
                val rootLayout = root as LinearLayout
                rootLayout.run {
                    (layoutParams as ViewGroup.MarginLayoutParams).run {
                        // setMargins takes pixels, so this is 2 px on each side.
                        setMargins(2, 2, 2, 2)
                        // Reassigning layoutParams applies the changed margins.
                        rootLayout.layoutParams = this
                    }
                    gravity = Gravity.CENTER_VERTICAL
                }
            }

            // Registers the bundled font from app resources and applies it to the body, so it must
            // come before the widget HTML.
            val customFont = "<head><style type='text/css'>" +
                    "@font-face {" +
                    "font-family: ${"proxima_nova_light"}" +
                    ";src: url('file:///android_res/font/${"proxima_nova_light"}.ttf')}" +
                    "body {font-family: ${"proxima_nova_light"}" +
                    ";}" +
                    "</style></head>"
            // The android_res base URL lets the stylesheet's font URL load; a null description
            // loads only the styled head.
            webView.loadDataWithBaseURL("file:///android_res/", customFont+ (item.description
                    ?: ""), "text/html", "UTF-8", null)

            try {
                val widgetMeta = item.widgetMetaInfo
                if(widgetMeta == null) {
                    Logger.d("xwq widgetmeta is null $item")
                } else {
                    Logger.d("xwq widgetmeta is not null")
                    if(widgetMeta.isBlank().not()) {
                        Logger.d("xwq widgetmeta is not blank")
                        val widgetMetaObject = JSONObject(widgetMeta)
                        // getBoolean throws if the value is not a boolean or a boolean string,
                        // which the catch below handles.
                        if(widgetMetaObject.has(shouldOverrideClickKey) && widgetMetaObject.getBoolean(shouldOverrideClickKey)) {
                            Logger.d("xwq Setting onclicklistener on webivew")
                            // Captured by the listener and shared across its events, so each UP is
                            // compared to the latest DOWN.
                            var startTime = 0L
                            // A touch released within 400 ms of going down counts as a tap
                            binding.webView.setOnTouchListener { _, motionEvent ->
                                when (motionEvent.action) {
                                    MotionEvent.ACTION_DOWN -> startTime = motionEvent.eventTime
                                    MotionEvent.ACTION_UP -> {
                                        Logger.d("xwq Clicked on webview with shouldOverrideClick")
                                        val endTime = motionEvent.eventTime
                                        // Example: DOWN at 1000 ms and UP at 1350 ms gives 350, so
                                        // it navigates; UP at 1500 gives 500, so it does not.
                                        if (endTime - startTime <= 400 && widgetMetaObject.has("data") && widgetMetaObject.getString("data").isBlank().not()) {
                                            interactor.navigateMultimediaWidget(widgetMetaObject.getString("data"), null)
                                        }
                                    }
                                }
                                // Returning false leaves the touch to the WebView, so scrolling
                                // and links still work.
                                false
                            }
                        }
                    }
                }
            }catch (ex: Throwable) {
                Logger.d("xwq inside catch")
                // Covers malformed meta JSON during bind; the HTML is already loaded by then.
                ExceptionLogger.logException(ex)
            }
        }
    }
}
