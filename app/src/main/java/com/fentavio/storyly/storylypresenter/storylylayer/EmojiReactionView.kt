/*
 * Shows a reaction layer: a rounded, tinted row of emoji choices and, after a tap, a burst of
 * twenty copies of the chosen emoji that move and fade out. bindLayerItem must run first, because
 * it sets the lateinit layer data that layout and tap handling read. layoutInSafeFrame rebuilds
 * the row and adds hidden burst views to the parent FrameLayout along the bottom of the safe
 * frame. A tap reports the choice through onUserReaction, disables the row, fills the burst views
 * with the chosen emoji and animates them in shuffled order.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import com.fentavio.storyly.R
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.data.LayerItem
import com.fentavio.storyly.data.ReactionLayerData
import com.fentavio.storyly.util.ui.setCenterPivot
import java.util.Collections
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class EmojiReactionView(context: Context) : StorylyLayerView(context) {

    private lateinit var storylyLayer: ReactionLayerData

    /**
     * Must be assigned before any tap. It receives the event, the item, the component for the
     * tapped index, a JSON payload holding the emoji, and a callback, which this view always
     * passes as null.
     */
    internal lateinit var onUserReaction: (AnalyticsEvent, LayerItem, StoryComponent, JsonObject, ((Boolean) -> Unit)?) -> Unit

    private val emojiViews = mutableListOf<EmojiTextView>()
    /**
     * Burst views created per layout; with a safe frame 400 px wide, they sit 20 px apart.
     */
    private val emojiCount = 20
    private val emojiView: LinearLayout by lazy(EmojiContainerFactory(context))

    init {
        setCenterPivot()
    }

    fun onEmojiClick(emojiCode: String, view: View) {
        // First match in the layer's emoji list, or -1 if the code is missing.
        val reactIndex = storylyLayer.emojis.indexOf(emojiCode)
        onUserReaction(
            AnalyticsEvent.ReactionClicked,
            storylyLayerItem,
            storylyLayerItem.layer.getStoryComponent(storylyLayerItem, reactIndex),
            buildJsonObject {
                put("activity", emojiCode)
            },
            null
        )

        // Burst views live in the parent FrameLayout, so without one the tap is reported but
        // nothing animates.
        val parent = parent as? FrameLayout ?: return
        val endY = parent.measuredHeight.toFloat()
        // Blocks further taps so a second burst cannot start over this one.
        setEmojisClickable(false)

        emojiViews.iterator().forEach {
            val emoji = EmojiCompat.get().process(emojiCode)
            it.text = emoji
        }

        // Shuffling 0..19 sets which slot starts when, so the evenly spaced emojis leave in random
        // order.
        val indexList = ArrayList<Int>(emojiCount).apply {
            for (i in 0 until emojiCount) {
                add(i)
            }
        }
        Collections.shuffle(indexList)

        val set = AnimatorSet()
        val animList = ArrayList<Animator>()
        var i = 0L
        for (emojiIndex in indexList) {
            val emoji = emojiViews[emojiIndex]
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                emoji,
                PropertyValuesHolder.ofFloat(TRANSLATION_Y, endY / 2),
                PropertyValuesHolder.ofFloat(ALPHA, 0f)
            ).apply {
                duration = 1500
                addListener(EmojiTranslationListener(emoji, endY))
                addListener(EmojiVisibilityListener(emoji))
                // Each view starts 75 ms after the one before it, so the last of 20 starts at 1425
                // ms and ends near 2925 ms.
                startDelay = i++ * 75
            }

            animList.add(animator)
        }

        set.run {
            interpolator = DecelerateInterpolator()
            playTogether(animList)
            start()
            addListener(ReactionAnimationListener(this@EmojiReactionView))
        }
    }

    private fun setEmojisClickable(clickable: Boolean) {
        emojiView.children.forEach {
            it.isClickable = clickable
        }
    }

    override fun layoutInSafeFrame(safeFrame: SafeFrame) {
        // Resets the row and the burst list so repeated layouts rebuild them instead of appending.
        clearLayer()
        val width = safeFrame.width
        val height = safeFrame.height

        addView(emojiView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // Options are counter-rotated by the layer rotation, so emojis stay upright while
        // bindLayerItem rotates the whole view.
        addEmojiOptions(storylyLayer.rotation)
        val widthPx = width.roundToInt()
        val startY = height.roundToInt()
        for (i in 0 until emojiCount) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.NO_GRAVITY
            }
            val emoji = EmojiTextView(context).apply {
                setTextColor(Color.parseColor("#ff000000"))
                layoutParams = params
                setBackgroundColor(Color.TRANSPARENT)
                y = startY.toFloat()
                // Slot i sits at i times width over 20, spreading the views evenly across the safe
                // frame.
                x = (widthPx.toFloat() / emojiCount) * i
                emojiViews.add(this)
                // Stays hidden until onEmojiClick animates it.
                visibility = View.INVISIBLE
                // Elevation exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    elevation = 1.0f
                }
                (this@EmojiReactionView.parent as? FrameLayout)?.addView(this)
            }
        }

        // An unconstrained measure makes the layer exactly as large as the row's natural size.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val params = FrameLayout.LayoutParams(measuredWidth, measuredHeight)

        // Anchored layers use shared positioning; otherwise the row is centered at the bottom
        // above a fixed margin.
        if (storylyLayer.anchorLayer != null && storylyLayer.offset != null) {
            positionInSafeFrame(
                params,
                width,
                height,
                safeFrame.x,
                safeFrame.y
            )
        } else {
            params.apply {
                bottomMargin = context.resources.getDimension(R.dimen.st_emoji_bottom_margin).toInt()
                gravity = Gravity.CENTER or Gravity.BOTTOM
            }
        }

        layoutParams = params
    }

    override fun clearLayer() {
        emojiView.removeAllViews()
        removeAllViews()
        emojiViews.forEach {
            removeView(it)
        }
        emojiViews.clear()
    }

    private fun addEmojiOptions(rotation: Float) {
        val leftRightPadding = context.resources.getDimension(R.dimen.st_emoji_selectable_left_right_padding).toInt()
        val bottomTopPadding = context.resources.getDimension(R.dimen.st_emoji_selectable_bottom_top_padding).toInt()
        val textSize = context.resources.getDimension(R.dimen.st_emoji_size)
        for (i in storylyLayer.emojis) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val emoji = EmojiTextView(context).apply {
                setTextColor(Color.parseColor("#ff000000"))
                layoutParams = params
                this.rotation = -rotation
                setPadding(leftRightPadding, bottomTopPadding, leftRightPadding, bottomTopPadding)
                text = EmojiCompat.get().process(i)
                setBackgroundColor(Color.TRANSPARENT)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // Each option passes its own emoji string, not its position, to onEmojiClick.
                setOnClickListener {
                    onEmojiClick(i, it)
                }
            }

            emojiView.addView(emoji)
        }
    }

    fun bindLayerItem(storylyLayerItem: LayerItem) {
        // A non-reaction layer is ignored, so the old data stays and onLayerLoad is skipped.
        storylyLayer = storylyLayerItem.layer as? ReactionLayerData ?: return
        this.storylyLayerItem = storylyLayerItem
        emojiView.background = GradientDrawable().apply {
            setColor(storylyLayer.style.color)
            // Eight values give x and y radii for four corners; 80 px on each corner gives a pill
            // shape.
            cornerRadii = floatArrayOf(80f, 80f, 80f, 80f, 80f, 80f, 80f, 80f)
        }
        // Rotation turns about the top-left corner, replacing the centered pivot set in init.
        this.pivotX = 0f
        this.pivotY = 0f
        rotation = storylyLayer.rotation

        // Runs only after the data, background and rotation are set.
        onLayerLoad.invoke()
    }
}
