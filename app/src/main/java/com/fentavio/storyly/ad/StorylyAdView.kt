package com.fentavio.storyly.ad

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep

/**
 * Storyly's Ad View implementation.
 * It provides functionality for pause and resume rendering, reset and load ad layout,
 * receiving ad content data, and destroying the ad view.
 */
@Keep
abstract class StorylyAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for the event, when the Storyly Ad View is tapped.
     */
    var onActionClicked: (() -> Unit)? = null

    /**
     * Returns the icon URL of the loaded Ad.
     */
    abstract val icon: Uri

    /**
     * Returns the action text of the loaded Ad.
     */
    abstract val title: String

    /**
     * Returns the custom data of the ad. Contains keys (String) and values (Any) of ad information.
     */
    abstract val customData: Map<String, Any>

    /**
     * This method will request ad for ui component.
     * @param None
     * @exception None
     * @return [Long] return the number of millisecond until request timeout
     */
    abstract fun load(): Long

    /**
     * Removes ad content, and prepare to load again.
     * @param None
     * @exception None
     * @return [Unit]
     */
    abstract fun reset()

    /**
     * Pauses rendered ad content.
     * @param None
     * @exception None
     * @return [Unit]
     */
    abstract fun pause()

    /**
     * Resume rendered ad content.
     * @param None
     * @exception None
     * @return [Unit]
     */
    abstract fun resume()

    /**
     * Destroy ad content.
     * @param None
     * @exception None
     * @return [Unit]
     */
    abstract fun destroy()

    /**
     * Set the layers to your view.
     * Params : Map<String, View> layers = Layers which are defined in ad structure.
     */
    abstract fun setLayers(layers: Map<String, View>)
}
