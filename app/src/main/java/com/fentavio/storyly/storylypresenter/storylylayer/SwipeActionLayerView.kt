/*
 * Shows a swipe-up call-to-action pinned to the bottom of a story, using one of four child layouts
 * picked from the layer's type string and whether its text is empty. bindLayerItem must run before
 * layoutInSafeFrame, and onUserActionClick must be set before any touch. Binding creates and
 * attaches the child. The safe-frame call then makes that child add its image, text or button
 * views, size them from the frame and start looping animations. Touches on those inner views go
 * through a GestureDetector-based listener that reports "SwipeUp" for an upward fling and "Click"
 * for a confirmed tap.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.fentavio.storyly.R
import com.fentavio.storyly.data.LayerItem
import com.fentavio.storyly.data.SwipeActionLayer
import com.fentavio.storyly.styling.StoryGroupStyling
import com.fentavio.storyly.util.ViewStyleHelper
import com.fentavio.storyly.util.isTalkBackEnabled

import kotlin.math.abs
import kotlin.math.max

/**
 * Built directly with the theme rather than through the XML-inflation constructor; the lint
 * suppression covers that.
 */
@SuppressLint("ViewConstructor")
internal class SwipeActionLayerView(context: Context, private val storylyTheme: StoryGroupStyling) :
    StorylyLayerView(context) {

    /**
     * Set only by bindLayerItem; every child layout reads its colors, text and style from here, so
     * binding must come before any layout call.
     */
    internal lateinit var swipeActionLayer: SwipeActionLayer
    /**
     * Receives the layer item and an action name, "SwipeUp" or "Click" in this file; it must be
     * assigned before any gesture or TalkBack click, because reading an unset lateinit throws.
     */
    internal lateinit var onUserActionClick: (LayerItem, action: String) -> Unit

    /**
     * Chosen and attached by bindLayerItem; if binding returns early because the content is not a
     * SwipeActionLayer, this stays unset and layoutInSafeFrame would throw.
     */
    internal lateinit var swipeActionView: SwipeActionView

    /**
     * Forwards the frame first so the child builds its views, then pins this layer full-width to
     * the bottom of the parent FrameLayout, with its height wrapping the child.
     */
    override fun layoutInSafeFrame(safeFrame: SafeFrame) {
        // Each call adds the child's inner views again, and a view that still has a parent cannot
        // be added a second time, so clearLayer has to run between repeated calls.
        swipeActionView.onSafeFrameChanged(safeFrame)

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * Empties only the child's inner views; the child itself stays attached to this layer.
     */
    override fun clearLayer() {
        swipeActionView.removeAllViews()
    }

    /**
     * Binding does nothing for any content other than SwipeActionLayer: the as? cast yields null
     * and the elvis returns before any field changes.
     */
    fun bindLayerItem(storylyLayerItem: LayerItem) {
        (storylyLayerItem.content as? SwipeActionLayer)?.also {
            swipeActionLayer = it
        } ?: return

        // Stored only after the type check passes, so a rejected item leaves the previous binding
        // in place.
        this.storylyLayerItem = storylyLayerItem

        // True only for an empty string.
        val isTextNullOrEmpty = swipeActionLayer.text.isEmpty()

        // The type string picks the motion style and the text picks the shape. Empty text gives
        // the rounded icon button; non-empty text gives the labelled button for "line" types and
        // the single-arrow button for "arrow" types. Example: ("swipe_up_noslide_arrow", empty)
        // gives SwipeUpRoundedButtonView(false). Any other type, with or without text, falls back
        // to SwipeUpArrowView.
        swipeActionView = when (swipeActionLayer.type to isTextNullOrEmpty) {
            "swipe_up_slide_line" to true -> SwipeUpRoundedButtonView(true)
            "swipe_up_noslide_line" to true -> SwipeUpRoundedButtonView(false)
            "swipe_up_slide_arrow" to true -> SwipeUpRoundedButtonView(true)
            "swipe_up_noslide_arrow" to true -> SwipeUpRoundedButtonView(false)
            "swipe_up_slide_line" to false -> SwipeUpButtonView(true)
            "swipe_up_noslide_line" to false -> SwipeUpButtonView(false)
            "swipe_up_slide_arrow" to false -> SwipeUpSingleArrowView(true)
            "swipe_up_noslide_arrow" to false -> SwipeUpSingleArrowView(false)
            else -> SwipeUpArrowView()
        }

        // The child is attached here so it already exists when layoutInSafeFrame forwards the safe
        // frame.
        addView(swipeActionView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT))

        // Signalled once the child is attached, which is before any safe frame arrives, so the
        // child has no inner views yet.
        onLayerLoad()

        // Screen readers get the layer text, or the bundled swipe-up description when the text is
        // empty.
        val accessibilityText = swipeActionLayer.text.ifEmpty {
            resources.getString(R.string.st_desc_swipeup)
        }
        contentDescription = accessibilityText
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        // With TalkBack on, a tap anywhere on the layer reports "Click". With it off, no click
        // listener is set here and only the inner views' touch listeners report actions.
        when (this.context.isTalkBackEnabled) {
            true -> setOnClickListener { onUserActionClick(storylyLayerItem, "Click") }
            else -> Unit
        }
    }

    /**
     * Base for the four layouts: a vertical column whose subclasses add their views in
     * onSafeFrameChanged and route touches through SwipeTouchListener.
     */
    abstract inner class SwipeActionView(context: Context) : LinearLayout(context) {
        init {
            // Not clickable itself; touches are handled by listeners on the inner views, stacked
            // top to bottom.
            isClickable = false
            orientation = VERTICAL
        }

        /**
         * Overloads the View method name with a target view: each view passed in gets its own
         * SwipeTouchListener and so its own GestureDetector.
         */
        fun setOnTouchListener(view: View) {
            view.setOnTouchListener(SwipeTouchListener())
        }

        /**
         * The default does nothing; every subclass in this file overrides it to build and animate
         * its views.
         */
        open fun onSafeFrameChanged(safeFrame: SafeFrame) {}

        /**
         * Feeds raw touches to a detector whose listener turns them into onUserActionClick calls.
         */
        inner class SwipeTouchListener : OnTouchListener {
            /**
             * Created once per listener, using the context of the enclosing SwipeActionView.
             */
            private val gestureDetector = GestureDetector(context, SwipeGestureListener())

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                gestureDetector.onTouchEvent(event)
                return true
            }

            inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Uses the distance between the down event and the final event, not the
                    // velocity arguments. Example: down at (500, 900) and up at (520, 780) give dx
                    // 20 and dy -120. Because 20 < 120, 120 > 30 and dy < 0, "SwipeUp" is
                    // reported. A downward or mostly sideways fling reports nothing.
                    val yVelocity = e2.y - e1.y
                    val xVelocity = e2.x - e1.x

                    // A mostly vertical upward fling counts as a swipe up
                    if (abs(xVelocity) < abs(yVelocity)) {
                        if (abs(yVelocity) > 30 && yVelocity < 0) {
                            onUserActionClick(storylyLayerItem, "SwipeUp")
                        }
                    }
                    // Returns true even when no swipe was reported, marking the fling as handled.
                    return true
                }

                /**
                 * Fires only after the detector rules out a double tap, so the "Click" arrives a
                 * little after the finger lifts.
                 */
                override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
                    onUserActionClick(storylyLayerItem, "Click")
                    return super.onSingleTapConfirmed(event)
                }
            }
        }
    }

    /**
     * Fallback layout for unknown types: an up-arrow image above a one-line label, each driven by
     * a view Animation that loops forever.
     */
    inner class SwipeUpArrowView : SwipeActionView(this@SwipeActionLayerView.context) {

        /**
         * Lazy, so the same ImageView instance is reused on every safe-frame pass.
         */
        private val imageView by lazy {
            ImageView(context).apply {
                adjustViewBounds = true
                setImageResource(R.drawable.st_action_arrow_up)
            }
        }

        /**
         * One line, ellipsized at the end; its text size comes from a dimension resource rather
         * than from the frame.
         */
        private val actionText by lazy {
            TextView(context).apply {
                textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                isAllCaps = false
                maxLines = 1
                minLines = 1
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                setBackgroundColor(Color.TRANSPARENT)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.st_swipe_action_button_text_size)
                )
            }
        }

        /**
         * Fractions of the safe frame: side margins come from its width, top and bottom margins
         * from its height.
         */
        private val sideMarginRatio = 0.05f
        private val topMarginRatio = 0.01f
        private val bottomMarginRatio = 0.025f

        @SuppressLint("RtlHardcoded")
        override fun onSafeFrameChanged(safeFrame: SafeFrame) {
            // The arrow is tinted with the end color, while the label uses the start color.
            val swipeActionLayerItem = this@SwipeActionLayerView.swipeActionLayer
            imageView.setColorFilter(swipeActionLayerItem.endColor.color)
            setOnTouchListener(imageView)

            actionText.text = swipeActionLayerItem.text
            actionText.typeface = storylyTheme.defaultTypeface
            val isBold = swipeActionLayerItem.isBold
            val textStyle = swipeActionLayerItem.textStyle
            ViewStyleHelper.applyTextStyle(actionText, isBold, textStyle)

            actionText.setTextColor(swipeActionLayerItem.startColor.color)
            setOnTouchListener(actionText)

            // Image height is fixed by a dimension resource; the width wraps, and adjustViewBounds
            // keeps the image's aspect.
            val imageViewParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                context.resources.getDimension(R.dimen.st_swipe_action_image_height).toInt()
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            addView(imageView, imageViewParams)

            val actionTextParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            addView(actionText, actionTextParams)

            // Example for a 1080 × 1920 safe frame: side 54 px, top 19 px (19.2 truncated), bottom
            // 48 px.
            val sideMargin = (sideMarginRatio * safeFrame.width).toInt()
            val topMargin = (topMarginRatio * safeFrame.height).toInt()
            val bottomMargin = (bottomMarginRatio * safeFrame.height).toInt()


            (actionText.layoutParams as? LayoutParams)?.apply {
                // Margins go on the label only; the image keeps none.
                setMargins(
                    sideMargin,
                    topMargin,
                    sideMargin,
                    bottomMargin
                )
            }.also {
                // Reassigning the params requests a new layout, so the margins take effect.
                actionText.layoutParams = it
            }

            // Measures the whole child with unspecified specs, so measured sizes exist before the
            // animations start.
            this@SwipeActionLayerView.swipeActionView.measure(
                MeasureSpec.UNSPECIFIED,
                MeasureSpec.UNSPECIFIED
            )

            // Both animations start straight after the views are added, before this pass's layout
            // has completed.
            imageView.startAnimation(getArrowImageViewAnimation())
            actionText.startAnimation(getActionButtonAnimation())
        }

        /**
         * Label bob: moves 20 px down from the offset given by its current x and y and back again,
         * 850 ms each way, forever. fillAfter keeps the last frame.
         */
        private fun getActionButtonAnimation(): Animation {
            val animation = TranslateAnimation(
                actionText.x,
                actionText.x,
                actionText.y,
                (actionText.y + 20))
            animation.fillAfter = true
            animation.duration = 850
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = Animation.INFINITE
            return animation
        }

        /**
         * AnimationSet(false) lets each child keep its own interpolator. The set's 850 ms duration
         * and reverse mode apply to both children, and each child repeats forever on its own
         * count.
         */
        private fun getArrowImageViewAnimation(): AnimationSet {
            val animationSet = AnimationSet(false).apply {
                fillAfter = true
                duration = 850
                repeatMode = Animation.REVERSE
            }

            // Drops 40 px from the offset given by the image's current position.
            val imageAnimationDown = TranslateAnimation(
                imageView.x,
                imageView.x,
                imageView.y,
                (imageView.y + 40))
            imageAnimationDown.repeatCount = Animation.INFINITE

            // Widens to 110% and flattens to 80% around the image's center, so the arrow looks
            // squashed as it moves down.
            val imageAnimationScale = ScaleAnimation(
                1.0f,
                1.1f,
                1.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            imageAnimationScale.repeatCount = Animation.INFINITE

            animationSet.addAnimation(imageAnimationDown)
            animationSet.addAnimation(imageAnimationScale)
            return animationSet
        }
    }

    /**
     * Labelled button with a small arrow above it. animateIn true slides the button up from below
     * before the arrow enters; false skips the slide-in.
     */
    inner class SwipeUpSingleArrowView(private val animateIn: Boolean = true) : SwipeActionView(this@SwipeActionLayerView.context) {

        private val imageView by lazy {
            ImageView(context).apply {
                adjustViewBounds = true
                setImageResource(R.drawable.st_swipe_up_single_arrow_up)
            }
        }

        /**
         * AppCompatButton with caps off and one ellipsized line; elevation is zeroed on Lollipop
         * and later, so no default button shadow shows.
         */
        private val actionButton by lazy {
            AppCompatButton(context).apply {
                isAllCaps = false
                isSingleLine = true
                gravity = Gravity.CENTER
                textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                ellipsize = TextUtils.TruncateAt.END
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    elevation = 0F
                }
            }
        }

        /**
         * Margins as fractions of the safe frame; the top ratio also sets where the arrow's entry
         * slide begins.
         */
        private val horizontalMarginRatio = 0.05f
        private val topMarginRatio = 0.01f
        private val bottomMarginRatio = 0.015f

        /**
         * Each read fetches the button background resource again. It paints it with the start
         * color at alpha 50 of 255 and a 4 px start-border stroke. endDrawable does the same at
         * full alpha with the end colors, and the two become the layers of the TransitionDrawable
         * built below.
         */
        private val startDrawable: Drawable
            get() {
                val startEndDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.st_swipe_button_action_bg
                ) as GradientDrawable
                this@SwipeActionLayerView.swipeActionLayer.also {
                    startEndDrawable.setColor(it.startColor.color)
                    startEndDrawable.setAlpha(50)
                    startEndDrawable.setStroke(4, it.startBorderColor().color)
                }
                return startEndDrawable
            }

        /**
         * Same as startDrawable, but fully opaque and using the end fill and border colors.
         */
        private val endDrawable: Drawable
            get() {
                val startEndDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.st_swipe_button_action_bg
                ) as GradientDrawable
                this@SwipeActionLayerView.swipeActionLayer.also {
                    startEndDrawable.setColor(it.endColor.color)
                    startEndDrawable.setStroke(4, it.endBorderColor().color)
                }
                return startEndDrawable
            }

        override fun onSafeFrameChanged(safeFrame: SafeFrame) {
            // Button height is 6% of the frame height, and the text size is three quarters of half
            // that. Example: a height of 1920 gives 115 px (115.2 truncated). 115 / 2 is 57 in
            // integer division, and times 0.75 that gives 42.75 px text.
            val buttonHeight = (safeFrame.height * 0.06).toInt()
            val textSizeRatio = (buttonHeight / 2).toFloat() * 0.75
            val swipeActionLayerItem = this@SwipeActionLayerView.swipeActionLayer
            // The arrow tint stays at the end color throughout.
            imageView.setColorFilter(swipeActionLayerItem.endColor.color)

            setOnTouchListener(imageView)
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRatio.toFloat())
            actionButton.text = swipeActionLayerItem.text
            actionButton.typeface = storylyTheme.defaultTypeface
            val isBold = swipeActionLayerItem.isBold
            val textStyle = swipeActionLayerItem.textStyle
            ViewStyleHelper.applyTextStyle(actionButton, isBold, textStyle)
            setOnTouchListener(actionButton)

            // The text starts at the end color, so the later text-color animation toward the start
            // color begins without a jump.
            actionButton.setTextColor(swipeActionLayerItem.endColor.color)
            val padding = (measuredHeight / 2) * 200f
            // This static background is replaced by a TransitionDrawable in both animation
            // branches below.
            actionButton.background = startDrawable
            // Horizontal padding takes the larger of the side dimension and the value above;
            // vertical padding comes straight from resources.
            actionButton.setPadding(
                max(context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding), padding.toInt()),
                context.resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_top_padding),
                max(context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_right_padding), padding.toInt()),
                context.resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_bottom_padding))

            val imageViewParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                context.resources.getDimension(R.dimen.st_swipe_action_buttonV2_image_height).toInt()).apply {
                // The arrow's top margin equals the button's, both taken from topMarginRatio.
                topMargin = (safeFrame.height * topMarginRatio).toInt()
                gravity = Gravity.CENTER_HORIZONTAL
            }
            addView(imageView, imageViewParams)

            // Button height is fixed at buttonHeight; the width wraps its text, inside 5% side
            // margins.
            val buttonParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                buttonHeight).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                leftMargin = (safeFrame.width * horizontalMarginRatio).toInt()
                rightMargin = (safeFrame.width * horizontalMarginRatio).toInt()
                topMargin = (safeFrame.height * topMarginRatio).toInt()
                bottomMargin = (safeFrame.height * bottomMarginRatio).toInt()
            }
            addView(actionButton, buttonParams)

            when (animateIn) {
                true -> {
                    // Both views begin GONE; no line in this branch sets them back to VISIBLE.
                    actionButton.visibility = GONE
                    imageView.visibility = GONE

                    // Slides the button up from 200 px below its place over 800 ms after a 300 ms
                    // delay, decelerating as it lands.
                    val actionButtonSlideIn = ObjectAnimator
                        .ofFloat(actionButton, "translationY", 200f, 0f)
                        .setDuration(800).apply {
                            startDelay = 300
                            interpolator = DecelerateInterpolator()
                            addListener(SingleArrowAnimateInListener(this@SwipeUpSingleArrowView, this@SwipeActionLayerView))
                        }

                    // Endless bob of 12.5 px upward and back, 600 ms each way, with a 600 ms delay
                    // before it begins.
                    val actionButtonLoopAnimation = ObjectAnimator
                        .ofFloat(actionButton, "translationY", 0f, -12.5f)
                        .setDuration(600).apply {
                            startDelay = 600
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val builderStartDrawable = this@SwipeUpSingleArrowView.startDrawable
                    val builderEndDrawable = this@SwipeUpSingleArrowView.endDrawable
                    // Layer 0 is the translucent start look and layer 1 the opaque end look. This
                    // method never calls startTransition itself; the drawable is handed to the
                    // arrow-slide listener.
                    val transitionDrawable = TransitionDrawable(arrayOf(builderStartDrawable, builderEndDrawable))
                    actionButton.background = transitionDrawable

                    val builderStartColor = this@SwipeActionLayerView.swipeActionLayer.startColor.color
                    val builderEndColor = this@SwipeActionLayerView.swipeActionLayer.endColor.color
                    // Animates the button text through ARGB space from the end color to the start
                    // color, so the frames in between blend each channel instead of interpolating
                    // the packed int.
                    val buttonTextColorAnimation = ObjectAnimator
                        .ofInt(actionButton, "textColor", builderEndColor, builderStartColor)
                        .setDuration(600)
                        .also {
                            it.setEvaluator(ArgbEvaluator())
                            it.startDelay = 600
                        }

                    // Reads the outer layer's safeFrame property rather than the parameter.
                    // Example: a height of 1920 moves the arrow from 19.2 px down to 5 px up.
                    val imageViewArrowSlide = ObjectAnimator
                        .ofFloat(imageView, "translationY", (this@SwipeActionLayerView.safeFrame.height * topMarginRatio), -5.0f)
                        .setDuration(600).apply {
                            startDelay = 600
                            addListener(SingleArrowTransitionListener(transitionDrawable, this@SwipeUpSingleArrowView, this@SwipeActionLayerView))
                        }

                    val imageViewFadeIn = ObjectAnimator
                        .ofFloat(imageView, "alpha", 0.0f, 1.0f)
                        .setDuration(600).apply {
                            startDelay = 600
                            addListener(SingleArrowFadeListener(this@SwipeUpSingleArrowView, this@SwipeActionLayerView))
                        }

                    // After the entry slide, the arrow keeps bouncing between -5 px and 90% of its
                    // entry offset (17.28 px for a 1920 px frame). At the same time the two scale
                    // loops squash it to 70% height and stretch it to 115% width.
                    val imageViewArrowLoop = ObjectAnimator
                        .ofFloat(imageView, "translationY", -5.0f, (this@SwipeActionLayerView.safeFrame.height * topMarginRatio * 0.9).toFloat())
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val imageViewScaleYLoop = ObjectAnimator
                        .ofFloat(imageView, "scaleY", 1f, 0.7f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val imageViewScaleXLoop = ObjectAnimator
                        .ofFloat(imageView, "scaleX", 1f, 1.15f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    // Timeline, honoring each child's delay after its dependency: the slide-in
                    // runs from 300 to 1100 ms. The arrow slide, fade-in and text fade then wait
                    // 600 ms and run from about 1700 to 2300 ms. The three arrow loops start when
                    // the slide ends, and the button bob waits another 600 ms.
                    AnimatorSet().apply {
                        play(actionButtonSlideIn).before(imageViewArrowSlide)
                        play(imageViewArrowSlide).with(imageViewFadeIn).with(buttonTextColorAnimation)
                        play(imageViewArrowLoop).after(imageViewArrowSlide).with(imageViewScaleYLoop).with(imageViewScaleXLoop).with(actionButtonLoopAnimation)
                    }.also {
                        it.start()
                    }
                }
                else -> {
                    // Only the arrow starts hidden here; the button stays where it was laid out,
                    // with no slide-in.
                    imageView.visibility = GONE

                    val actionButtonLoopAnimation = ObjectAnimator
                        .ofFloat(actionButton, "translationY", 0f, -12.5f)
                        .setDuration(600).apply {
                            startDelay = 600
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val builderStartDrawable = this@SwipeUpSingleArrowView.startDrawable
                    val builderEndDrawable = this@SwipeUpSingleArrowView.endDrawable
                    val transitionDrawable = TransitionDrawable(arrayOf(builderStartDrawable, builderEndDrawable))
                    actionButton.background = transitionDrawable

                    val builderStartColor = this@SwipeActionLayerView.swipeActionLayer.startColor.color
                    val builderEndColor = this@SwipeActionLayerView.swipeActionLayer.endColor.color
                    val buttonTextColorAnimation = ObjectAnimator
                        .ofInt(actionButton, "textColor", builderEndColor, builderStartColor)
                        .setDuration(600)
                        .also {
                            it.setEvaluator(ArgbEvaluator())
                            it.startDelay = 600
                        }

                    // Same slide as in the animated branch, but with the NoAnim listener variant
                    // attached.
                    val imageViewArrowSlide = ObjectAnimator
                        .ofFloat(imageView, "translationY", (this@SwipeActionLayerView.safeFrame.height * topMarginRatio), -5.0f)
                        .setDuration(600).apply {
                            startDelay = 600
                            addListener(SingleArrowTransitionNoAnimListener(transitionDrawable, this@SwipeUpSingleArrowView, this@SwipeActionLayerView))
                        }

                    val imageViewFadeIn = ObjectAnimator
                        .ofFloat(imageView, "alpha", 0.0f, 1.0f)
                        .setDuration(600).apply {
                            startDelay = 600
                            addListener(SingleArrowFadeNoAnimListener(this@SwipeUpSingleArrowView, this@SwipeActionLayerView))
                        }

                    val imageViewArrowLoop = ObjectAnimator
                        .ofFloat(imageView, "translationY", -5.0f, (this@SwipeActionLayerView.safeFrame.height * topMarginRatio * 0.9).toFloat())
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val imageViewScaleYLoop = ObjectAnimator
                        .ofFloat(imageView, "scaleY", 1f, 0.7f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val imageViewScaleXLoop = ObjectAnimator
                        .ofFloat(imageView, "scaleX", 1f, 1.15f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    // With no slide-in, the arrow slide, fade and text fade start after their own
                    // 600 ms delay, and the loops follow the slide as before.
                    AnimatorSet().apply {
                        play(imageViewArrowSlide)
                        play(imageViewArrowSlide).with(imageViewFadeIn).with(buttonTextColorAnimation)
                        play(imageViewArrowLoop).after(imageViewArrowSlide).with(imageViewScaleYLoop).with(imageViewScaleXLoop).with(actionButtonLoopAnimation)
                    }.also {
                        it.start()
                    }
                }
            }
        }
    }

    /**
     * Labelled button with a wider arrow graphic, which enters through a scale-and-slide sequence
     * before the arrow and the button bob together.
     */
    inner class SwipeUpButtonView(private val animateIn: Boolean = true) : SwipeActionView(this@SwipeActionLayerView.context) {

        private val imageView by lazy {
            ImageView(context).apply {
                adjustViewBounds = true
                setImageResource(R.drawable.st_swipe_up_button)
            }
        }

        private val actionButton by lazy {
            AppCompatButton(context).apply {
                isAllCaps = false
                isSingleLine = true
                gravity = Gravity.CENTER
                textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                ellipsize = TextUtils.TruncateAt.END
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    elevation = 0F
                }
            }
        }

        private val horizontalMarginRatio = 0.05f
        /**
         * The top margin is larger than in the single-arrow layout, and the image gets its own
         * smaller top margin. Example for a 1920 px frame: button top 24 px, image top 8 px (8.64
         * truncated), bottom 28 px (28.8 truncated).
         */
        private val topMarginRatio = 0.0125f
        private val imageTopMarginRatio = 0.0045f
        private val bottomMarginRatio = 0.015f

        private val startDrawable: Drawable
            get() {
                val startEndDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.st_swipe_button_action_bg
                ) as GradientDrawable
                this@SwipeActionLayerView.swipeActionLayer.also {
                    startEndDrawable.setColor(it.startColor.color)
                    startEndDrawable.setAlpha(50)
                    startEndDrawable.setStroke(4, it.startBorderColor().color)
                }
                return startEndDrawable
            }

        private val endDrawable: Drawable
            get() {
                val startEndDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.st_swipe_button_action_bg
                ) as GradientDrawable
                this@SwipeActionLayerView.swipeActionLayer.also {
                    startEndDrawable.setColor(it.endColor.color)
                    startEndDrawable.setStroke(4, it.endBorderColor().color)
                }
                return startEndDrawable
            }

        override fun onSafeFrameChanged(safeFrame: SafeFrame) {
            // Same sizing as the single-arrow layout: 6% of the height for the button, and 37.5%
            // of that for the text after integer halving.
            val buttonHeight = (safeFrame.height * 0.06).toInt()
            val textSizeRatio = (buttonHeight / 2).toFloat() * 0.75
            val swipeActionLayerItem = this@SwipeActionLayerView.swipeActionLayer
            imageView.setColorFilter(swipeActionLayerItem.endColor.color)

            setOnTouchListener(imageView)
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRatio.toFloat())
            actionButton.text = swipeActionLayerItem.text
            actionButton.typeface = storylyTheme.defaultTypeface
            val isBold = swipeActionLayerItem.isBold
            val textStyle = swipeActionLayerItem.textStyle
            ViewStyleHelper.applyTextStyle(actionButton, isBold, textStyle)
            setOnTouchListener(actionButton)

            actionButton.setTextColor(swipeActionLayerItem.endColor.color)
            val padding = (measuredHeight / 2) * 200f
            actionButton.background = startDrawable
            actionButton.setPadding(
                max(context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding), padding.toInt()),
                context.resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_top_padding),
                max(context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_right_padding), padding.toInt()),
                context.resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_bottom_padding))

            val imageViewParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                this@SwipeUpButtonView.context.resources.getDimension(R.dimen.st_swipe_action_button_image_height).toInt()).apply {
                topMargin = (safeFrame.height * imageTopMarginRatio).toInt()
                gravity = Gravity.CENTER_HORIZONTAL
            }
            addView(imageView, imageViewParams)

            val actionButtonParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                buttonHeight).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                leftMargin = (safeFrame.width * horizontalMarginRatio).toInt()
                rightMargin = (safeFrame.width * horizontalMarginRatio).toInt()
                topMargin = (safeFrame.height * topMarginRatio).toInt()
                bottomMargin = (safeFrame.height * bottomMarginRatio).toInt()
            }
            addView(actionButton, actionButtonParams)

            when (animateIn) {
                true -> {
                    actionButton.visibility = GONE
                    imageView.visibility = GONE

                    val actionButtonSlideIn = ObjectAnimator
                        .ofFloat(actionButton, "translationY", 200f, 0f)
                        .setDuration(800).apply {
                            startDelay = 300
                            interpolator = DecelerateInterpolator()
                            addListener(ButtonAnimateInListener(this@SwipeUpButtonView, this@SwipeActionLayerView))
                        }

                    // Unlike in the single-arrow layout, this bob has no start delay; it starts
                    // only once the arrow's settle slide has ended.
                    val actionButtonLoopAnimation = ObjectAnimator
                        .ofFloat(actionButton, "translationY", 0f, -12.5f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val builderStartDrawable = this@SwipeUpButtonView.startDrawable
                    val builderEndDrawable = this@SwipeUpButtonView.endDrawable
                    val transitionDrawable = TransitionDrawable(arrayOf(builderStartDrawable, builderEndDrawable))
                    actionButton.background = transitionDrawable

                    val builderStartColor = this@SwipeActionLayerView.swipeActionLayer.startColor.color
                    val builderEndColor = this@SwipeActionLayerView.swipeActionLayer.endColor.color
                    val buttonTextColorAnimation = ObjectAnimator
                        .ofInt(actionButton, "textColor", builderEndColor, builderStartColor)
                        .setDuration(600)
                        .also {
                            it.setEvaluator(ArgbEvaluator())
                            it.startDelay = 600
                        }

                    // Entry slide from the top-margin offset (24 px on a 1920 px frame) to 5 px
                    // up. It runs together with the fade-in, the text-color change and a width
                    // grow from 40% to 80%.
                    val imageViewArrowSlide = ObjectAnimator
                        .ofFloat(imageView, "translationY", (this@SwipeActionLayerView.safeFrame.height * topMarginRatio), -5.0f)
                        .setDuration(600).apply {
                            startDelay = 600
                            addListener(ButtonTransitionListener(transitionDrawable, this@SwipeUpButtonView, this@SwipeActionLayerView))
                        }

                    // Settle move back down to 70% of the entry offset (16.8 px for a 1920 px
                    // frame), while the width grows from 80% to 110%; it has no start delay.
                    val imageViewSlide = ObjectAnimator
                        .ofFloat(imageView, "translationY", -5.0f, (this@SwipeActionLayerView.safeFrame.height * topMarginRatio * 0.7).toFloat())
                        .setDuration(600).apply {
                            addListener(ButtonSlideListener(this@SwipeUpButtonView, this@SwipeActionLayerView))
                        }

                    val imageViewScaleXCollapse = ObjectAnimator
                        .ofFloat(imageView, "scaleX", 0.4f, 0.8f)
                        .setDuration(600).apply {
                            startDelay = 600
                        }

                    val imageViewScaleXExpand = ObjectAnimator
                        .ofFloat(imageView, "scaleX", 0.8f, 1.1f)
                        .setDuration(600)

                    val imageViewAlpha = ObjectAnimator
                        .ofFloat(imageView, "alpha", 0f, 1f)
                        .setDuration(600).apply {
                            startDelay = 600
                        }

                    // Loops between the settle position of imageViewSlide and -5 px, so the arrow
                    // carries on from where the settle move stopped.
                    val imageViewLoop = ObjectAnimator
                        .ofFloat(imageView, "translationY", (this@SwipeActionLayerView.safeFrame.height * topMarginRatio * 0.7).toFloat(), -5.0f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    // Chain: the slide-in, then the arrow entry group, then the settle group, then
                    // the arrow loop together with the button bob. Both loop animators repeat
                    // forever, so the set never ends on its own.
                    AnimatorSet().apply {
                        play(actionButtonSlideIn).before(imageViewArrowSlide)

                        play(imageViewArrowSlide).with(imageViewAlpha).with(buttonTextColorAnimation).with(imageViewScaleXCollapse)
                        play(imageViewArrowSlide).before(imageViewSlide)

                        play(imageViewSlide).with(imageViewScaleXExpand)
                        play(actionButtonLoopAnimation).after(imageViewSlide)

                        play(actionButtonLoopAnimation).with(imageViewLoop)
                    }.also {
                        it.start()
                    }
                }
                else -> {
                    // The button appears at once, without a slide-in; only the arrow starts
                    // hidden.
                    imageView.visibility = GONE

                    val actionButtonLoopAnimation = ObjectAnimator
                        .ofFloat(actionButton, "translationY", 0f, -12.5f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val builderStartDrawable = this@SwipeUpButtonView.startDrawable
                    val builderEndDrawable = this@SwipeUpButtonView.endDrawable
                    val transitionDrawable = TransitionDrawable(arrayOf(builderStartDrawable, builderEndDrawable))
                    actionButton.background = transitionDrawable

                    val builderStartColor = this@SwipeActionLayerView.swipeActionLayer.startColor.color
                    val builderEndColor = this@SwipeActionLayerView.swipeActionLayer.endColor.color
                    val buttonTextColorAnimation = ObjectAnimator
                        .ofInt(actionButton, "textColor", builderEndColor, builderStartColor)
                        .setDuration(600)
                        .also {
                            it.setEvaluator(ArgbEvaluator())
                            it.startDelay = 600
                        }

                    val imageViewArrowSlide = ObjectAnimator
                        .ofFloat(imageView, "translationY", (this@SwipeActionLayerView.safeFrame.height * topMarginRatio), -5.0f)
                        .setDuration(600).apply {
                            startDelay = 600
                            addListener(ButtonTransitionNoAnimListener(transitionDrawable, this@SwipeUpButtonView, this@SwipeActionLayerView))
                        }

                    val imageViewSlide = ObjectAnimator
                        .ofFloat(imageView, "translationY", -5.0f, (this@SwipeActionLayerView.safeFrame.height * topMarginRatio * 0.7).toFloat())
                        .setDuration(600).apply {
                            addListener(ButtonSlideNoAnimListener(this@SwipeUpButtonView, this@SwipeActionLayerView))
                        }

                    val imageViewScaleXCollapse = ObjectAnimator
                        .ofFloat(imageView, "scaleX", 0.4f, 0.8f)
                        .setDuration(600).apply {
                            startDelay = 600
                        }

                    val imageViewScaleXExpand = ObjectAnimator
                        .ofFloat(imageView, "scaleX", 0.8f, 1.1f)
                        .setDuration(600)

                    val imageViewAlpha = ObjectAnimator
                        .ofFloat(imageView, "alpha", 0f, 1.2f)
                        .setDuration(600).apply {
                            startDelay = 600
                        }

                    val imageViewLoop = ObjectAnimator
                        .ofFloat(imageView, "translationY", (this@SwipeActionLayerView.safeFrame.height * topMarginRatio * 0.7).toFloat(), -5.0f)
                        .setDuration(600).apply {
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    // Same chain without the slide-in, so the arrow entry group begins after its
                    // own 600 ms delay.
                    AnimatorSet().apply {
                        play(imageViewArrowSlide).with(imageViewAlpha).with(buttonTextColorAnimation).with(imageViewScaleXCollapse)
                        play(imageViewArrowSlide).before(imageViewSlide)

                        play(imageViewSlide).with(imageViewScaleXExpand)
                        play(actionButtonLoopAnimation).after(imageViewSlide)

                        play(actionButtonLoopAnimation).with(imageViewLoop)
                    }.also {
                        it.start()
                    }
                }
            }
        }
    }

    /**
     * Icon-only round button used when the layer text is empty. Its background fades from the
     * start look to the end look, and then the button bobs.
     */
    inner class SwipeUpRoundedButtonView(private val animateIn: Boolean = true) : SwipeActionView(this@SwipeActionLayerView.context) {

        /**
         * Elevation is zeroed on Lollipop and later, as with the labelled buttons.
         */
        private val imageButton by lazy {
            ImageButton(context).apply {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    elevation = 0F
                }
            }
        }

        /**
         * Vertical margins only; with no side margins the button is centered and wraps its icon.
         */
        private val topMarginRatio = 0.015f
        private val bottomMarginRatio = 0.015f

        /**
         * Same recipe as the labelled buttons, but on the rounded-button resource: translucent
         * start colors here, opaque end colors in endDrawable.
         */
        private val startDrawable: Drawable
            get() {
                val startEndDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.st_swipe_up_rounded_button
                ) as GradientDrawable
                this@SwipeActionLayerView.swipeActionLayer.also {
                    startEndDrawable.setColor(it.startColor.color)
                    startEndDrawable.setAlpha(50)
                    startEndDrawable.setStroke(4, it.startBorderColor().color)
                }
                return startEndDrawable
            }

        private val endDrawable: Drawable
            get() {
                val startEndDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.st_swipe_up_rounded_button
                ) as GradientDrawable
                this@SwipeActionLayerView.swipeActionLayer.also {
                    startEndDrawable.setColor(it.endColor.color)
                    startEndDrawable.setStroke(4, it.endBorderColor().color)
                }
                return startEndDrawable
            }

        override fun onSafeFrameChanged(safeFrame: SafeFrame) {
            // The icon is recolored with SRC_IN, so its shape shows only the end color. If the
            // resource lookup gives null, the button gets no image.
            val imageDrawable = ContextCompat.getDrawable(imageButton.context, R.drawable.st_swipe_up_image_bg)?.also {
                it.setColorFilter(PorterDuffColorFilter(this@SwipeActionLayerView.swipeActionLayer.endColor.color, PorterDuff.Mode.SRC_IN))
            }
            imageButton.setImageDrawable(imageDrawable)
            setOnTouchListener(imageButton)

            val padding = (measuredHeight / 2) * 200f
            imageButton.background = startDrawable
            // All four paddings come from the left-padding dimension; the horizontal ones are
            // raised to the value above when that is larger.
            imageButton.setPadding(
                context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding).coerceAtLeast(padding.toInt()),
                context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding),
                context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding).coerceAtLeast(padding.toInt()),
                context.resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding))

            val buttonParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = (safeFrame.height * topMarginRatio).toInt()
                bottomMargin = (safeFrame.height * bottomMarginRatio).toInt()
            }
            addView(imageButton, buttonParams)

            when (animateIn) {
                true -> {
                    // Hidden at the start; this branch does not make it visible itself.
                    imageButton.visibility = GONE

                    val builderStartDrawable = this@SwipeUpRoundedButtonView.startDrawable
                    val builderEndDrawable = this@SwipeUpRoundedButtonView.endDrawable
                    val transitionDrawable = TransitionDrawable(arrayOf(builderStartDrawable, builderEndDrawable))
                    imageButton.background = transitionDrawable

                    // Rises from 200 px below over 800 ms after a 300 ms delay; the
                    // TransitionDrawable is handed to its listener.
                    val imageButtonSlideIn = ObjectAnimator
                        .ofFloat(imageButton, "translationY", 200f, 0f)
                        .setDuration(800).apply {
                            startDelay = 300
                            interpolator = DecelerateInterpolator()
                            addListener(RoundedAnimateInListener(this@SwipeUpRoundedButtonView, transitionDrawable, this@SwipeActionLayerView))
                        }

                    // A 15 px bob, 600 ms each way, beginning 600 ms after the slide-in ends.
                    val imageButtonLoop = ObjectAnimator
                        .ofFloat(imageButton, "translationY", 0f, -15f)
                        .setDuration(600).apply {
                            startDelay = 600
                            repeatMode = ObjectAnimator.REVERSE
                            repeatCount = ObjectAnimator.INFINITE
                        }

                    val startColor = swipeActionLayer.startColor.color
                    val endColor = swipeActionLayer.endColor.color
                    // "colorFilter" resolves to ImageView.setColorFilter(int), so the icon tint
                    // moves from the end color to the start color through ArgbEvaluator. Without
                    // the evaluator, the packed ints would be interpolated as plain numbers.
                    val imageButtonColorAnimation = ObjectAnimator
                        .ofInt(imageButton, "colorFilter", endColor, startColor)
                        .setDuration(600)
                        .also {
                            it.setEvaluator(ArgbEvaluator())
                        }

                    // The color change starts with the bob when the slide-in ends, but without the
                    // bob's 600 ms delay.
                    AnimatorSet().apply {
                        play(imageButtonSlideIn).before(imageButtonLoop)
                        play(imageButtonLoop).with(imageButtonColorAnimation)
                    }.also {
                        it.start()
                    }
                }
                else -> playBackgroundTransition()
            }
        }

        /**
         * Path without a slide-in: installs a new two-layer background, crossfades it after a
         * delay, then loops the bob and the tint change.
         */
        fun playBackgroundTransition() {
            val builderStartDrawable = startDrawable
            val builderEndDrawable = endDrawable
            val transitionDrawable = TransitionDrawable(arrayOf(builderStartDrawable, builderEndDrawable))
            imageButton.background = transitionDrawable

            // Posted on the main looper: after 600 ms the background crossfades from start to end
            // over 600 ms, finishing at 1200 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                transitionDrawable.startTransition(600)
            }, 600)

            val imageButtonLoop = ObjectAnimator
                .ofFloat(imageButton, "translationY", 0f, -15f)
                .setDuration(600).apply {
                    // The 1200 ms delay equals the posted delay plus the crossfade length, so the
                    // bob starts when the background reaches its end look.
                    startDelay = 1200
                    repeatMode = ObjectAnimator.REVERSE
                    repeatCount = ObjectAnimator.INFINITE
                }

            val startColor = this@SwipeActionLayerView.swipeActionLayer.startColor.color
            val endColor = this@SwipeActionLayerView.swipeActionLayer.endColor.color
            // The tint change starts at 600 ms, alongside the background crossfade.
            val imageButtonColorAnimation = ObjectAnimator
                .ofInt(imageButton, "colorFilter", endColor, startColor)
                .setDuration(600).apply {
                    setEvaluator(ArgbEvaluator())
                    startDelay = 600
                }

            // Two animators started together, each applying its own delay.
            AnimatorSet().apply {
                play(imageButtonLoop).with(imageButtonColorAnimation)
            }.also {
                it.start()
            }
        }
    }

    /**
     * Empty end, cancel and repeat callbacks; onAnimationStart stays abstract, so subclasses
     * implement only that one.
     */
    abstract inner class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator?) {}
        override fun onAnimationCancel(animator: Animator?) {}
        override fun onAnimationRepeat(animator: Animator?) {}
    }
}
