/*
 * Draws a horizontal bar split into colored segments, with a round thumb that snaps to a segment
 * and reports its index. setBackgroundColor stores the colors and waits for the first layout pass.
 * It then sizes the thumb to the selector's height, paints the bar, and computes each segment's
 * left edge in spaceArray before applying selectedPosition. Taps on the bar and releases of the
 * thumb go through moveThumbTo, which centers the thumb on a segment and notifies the listener;
 * drags move the thumb freely. Until that layout pass, spaceArray is null, so selection calls do
 * nothing; setSelection and setChangeListener should therefore be called first.
 */
package com.ixdaro.ecommerce.common.customview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.request.MetaData

class MultiColorSeekSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Width of one segment in pixels: bar width divided by the number of colors.
     */
    var eachSpace = 0
    var listener: SeekChangeListener? = null
    /**
     * Window x of each segment's left edge, wrapped into the display width; null until the first
     * layout.
     */
    var spaceArray: IntArray? = null
    var selectedPosition = 0
    /**
     * Left edge of the bar, subtracted to turn a window x into the thumb's translationX.
     */
    var startPositionSeekBar = 0
    /**
     * Finger-down position in bar-local coordinates, used to tell a tap from a drag.
     */
    var initX = 0
    var initY = 0
    private val seekView: View = View(context)
    private val thumbView: View = View(context)
    val pixels5dp =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
    val pixels10dp =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
    /**
     * Stays -1 until layout, and thumb drags are ignored while it is negative.
     */
    private var maxX = -1
    var colorsList: ArrayList<String> = arrayListOf()
    /**
     * Set to "gradient" when exactly two colors are supplied; otherwise the bar stays in
     * hard-edged segment mode.
     */
    var type="segment"

    interface SeekChangeListener {
        fun onPositionChanged(position: Int)
    }

    /**
     * The bar fills the view with 5dp top and bottom margins. The thumb starts 10dp wide and is
     * added second, so it draws above the bar.
     */
    init {
        seekView.id = View.generateViewId()
        var layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams.topMargin = pixels5dp
        layoutParams.bottomMargin = pixels5dp
        addView(seekView, layoutParams)
        thumbView.id = View.generateViewId()
        layoutParams = LayoutParams(pixels10dp, LayoutParams.MATCH_PARENT)
        addView(thumbView, layoutParams)

        // On release this passes rawX (screen x), because spaceArray holds window positions, not
        // bar-local ones. Returning true claims the whole gesture, so the UP event arrives.
        seekView.setOnTouchListener(OnTouchListener { view, event ->
        val x = event.rawX.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initX = event.x.toInt()
                initY = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                Log.e("12345","x: $x, seekViewWidth: ${seekView.width}")
                // treat it as a tap only when the finger barely moved
                if(Math.abs(event.x.toInt() - initX) < 50 && Math.abs(event.y.toInt() - initY) < 50) {
                    // For example, down at x 100 and up at x 130 moves 30 pixels, under the 50
                    // limit, so it counts as a tap.
                    moveThumbTo(x)
                }
            }
            else -> {

            }
        }
        true
    })
        thumbView.setOnTouchListener { view, event ->
            val x = event.rawX.toInt()

            when (event.action) {

                MotionEvent.ACTION_UP -> {
                    moveThumbTo(x)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Drags before the first layout pass are refused.
                    if (maxX < 0) {
                        return@setOnTouchListener false
                    }
                    // ignore drags beyond the first and last segments
                    spaceArray?.let {
                        // With a first edge of 40 and a thumb 60 wide, moves left of 40 + 30 + 10
                        // = 80 are dropped.
                        if(x < (it[0] + thumbView.width/2+10)){
                            return@setOnTouchListener false
                        }
                        if(x> (it[it.lastIndex] + eachSpace - thumbView.width/2-10)){
                            return@setOnTouchListener false
                        }
                    }
                    if (x < maxX) {
                        Log.e("12345", "animating thumb x<maxwidth")
                        // Zero duration makes the thumb jump so its right edge sits at the
                        // finger's raw x.
                        animateThumbTo(x - view.width, 0)
                    } else {
                        Log.e("12345", "animating thumb x>maxwidth")
                        // Past maxX, the thumb is pinned flush with the bar's right end.
                        animateThumbTo(seekView.width - view.width, 0)
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Animates translationX, not the layout position; drags pass 0 ms and snaps pass 500 ms.
     */
    private fun animateThumbTo(position: Int, animTime: Long) {
        val animation =
            ObjectAnimator.ofFloat(thumbView, "translationX", position.toFloat())
        animation.duration = animTime
        animation.start()
    }

    /**
     * Gives each color two stops, one at the start of its band and one 0.001 before the next band,
     * so colors switch abruptly. For example, three colors give stops 0, ~0.332, ~0.333, ~0.666,
     * ~0.667 and 0.999.
     */
    private fun buildColorStops(stops: ArrayList<String>): Pair<IntArray, FloatArray> {
        val colors = IntArray(stops.size * 2)
        val positions = FloatArray(stops.size * 2)
        val increment = 1f / stops.size
        var index = 0
        var position = 0f

        for (color in stops) {
            positions[index] = position
            colors[index] = (Color.parseColor(color))
            index += 1
            position += increment
            positions[index] = position - 0.001f
            colors[index] = (Color.parseColor(color))
            index += 1
        }
        return Pair(colors, positions)
    }
    /**
     * Reads entries 0 and 2 only. After setBackgroundColor inserts its placeholder at index 1,
     * these are the two supplied colors, giving a smooth two-stop fade.
     */
    private fun buildGradientStops(stops: ArrayList<String>): Pair<IntArray, FloatArray> {
        val colors = intArrayOf(Color.parseColor(stops[0]), Color.parseColor(stops[2]))
        val positions = floatArrayOf(0.0f, 1.0f)

        return Pair(colors, positions)
    }
    /**
     * Wraps the bar's window x into the display width, so a bar at 1120 on a screen 1080 wide
     * counts as 40. Segment edges then step by eachSpace: a width of 600 with four colors gives
     * 40, 190, 340 and 490. The context must be a BaseActivityCustomer, or the cast throws.
     */
    private fun calculateSpaceArray(seekStops: ArrayList<String>) {
        val location = IntArray(2)
        this.seekView.getLocationInWindow(location)
        val size = android.graphics.Point()
        (context as BaseActivityCustomer).windowManager.defaultDisplay.getSize(size)
        var startPoint = location[0]
        while (startPoint > size.x) {
            startPoint -= size.x
        }
        while (startPoint < 0) {
            startPoint += size.x
        }
        startPositionSeekBar = startPoint
        eachSpace = this.seekView.width / seekStops.size
        val array = IntArray(seekStops.size)
        array[0] = startPoint
        for (i in 1 until seekStops.size) {
            array[i] = array[i - 1] + eachSpace
        }
        Log.e("array", "Setting value to spaceArray")
        spaceArray = array
    }

    /**
     * Returns an oval filled with the metadata knob color (a default is used when none is set),
     * with a 15-pixel white border.
     */
    private fun createThumbDrawable(metaData: MetaData): GradientDrawable {
        val borderColor = Color.parseColor("#ffffff")
        val thumbView = Color.parseColor(metaData.knobColor ?: "#00000000")
        val shape = GradientDrawable()
        shape.setColor(thumbView)
        shape.shape = GradientDrawable.OVAL
        shape.setStroke(15, borderColor)
        return shape
    }

    /**
     * Chooses the segment for a screen x: before the second edge gives 0, past the last edge gives
     * the last index, and otherwise it searches the edges. The target translation is the edge plus
     * half a segment minus the bar start minus half the thumb width. With edges 40, 190, 340, 490,
     * segment 150 and thumb 40, x 250 picks index 1 and animates to 205. An x exactly on an inner
     * edge matches neither strict comparison, so nothing moves.
     */
    private fun moveThumbTo(movedTo: Int) {
        var positionSet: Int? = null
        spaceArray?.let {
            Log.e("123456", "movedTo is : $movedTo")

            if(movedTo < it[1]){
                val animatedTo = (it[0] + eachSpace / 2 - startPositionSeekBar -
                        thumbView.layoutParams.width / 2)
                positionSet = 0
                Log.e("123456", "animated to $animatedTo ${eachSpace} " +
                        "${startPositionSeekBar } ${ thumbView.layoutParams.width }")
                animateThumbTo(animatedTo, 500)
            }
            else if(movedTo > it[it.lastIndex]){
                positionSet = it.lastIndex
                val animatedTo = (it[it.lastIndex] + eachSpace / 2 - startPositionSeekBar -
                        thumbView.layoutParams.width / 2)
                animateThumbTo(animatedTo, 500)
                Log.e("123456", "animated to $animatedTo")
            }
            else {
                for (i in 0 until it.size) {
                    if (it[i] < movedTo && it[i + 1] > movedTo) {
                        positionSet = i
                        break
                    }
                }
                if (positionSet != null) {
                    val animatedTo = (it[positionSet!!] + eachSpace / 2 - startPositionSeekBar -
                            thumbView.layoutParams.width / 2)
                    animateThumbTo(animatedTo, 500)
                    Log.e("123456", "animated to $animatedTo")
                }
            }
        }
        // The listener hears only a matched segment index, reported right after the snap animation
        // starts.
        positionSet?.let {
            listener?.onPositionChanged(it)
        }
    }

    fun getMultiColorDrawable(list: ArrayList<String>): Drawable {
        val stopData = if(type == "gradient") buildGradientStops(list) else buildColorStops(list)
        val shaderFactory: ShapeDrawable.ShaderFactory =
            object : ShapeDrawable.ShaderFactory() {
                // The gradient is rebuilt on each resize, so its stops scale to the drawable's
                // real width.
                override fun resize(width: Int, height: Int): Shader {
                    val linearGradient = LinearGradient(
                        0f,
                        0f,
                        width.toFloat(),
                        0f,
                        stopData.first,
                        stopData.second,
                        Shader.TileMode.REPEAT
                    )
                    return linearGradient
                }
            }
        val paintDrawable = PaintDrawable()
        val shape = RectShape()
        paintDrawable.setShape(shape)
        // The radius equals the selector's layout height, which rounds the bar's ends.
        paintDrawable.setCornerRadius(layoutParams.height.toFloat())
        paintDrawable.setShaderFactory(shaderFactory)
        return paintDrawable
    }

    fun selectPosition(position: Int) {

            spaceArray?.let {
                // Adding 1 places the point strictly inside the segment, so moveThumbTo's strict
                // comparisons match it; position 2 with edges 40, 190, 340 passes 341.
                moveThumbTo(it[position] + 1)
            }
    }

    fun setChangeListener(listener: SeekChangeListener) {
        this.listener = listener
    }

    fun setBackgroundColor(list: ArrayList<String>, meta: MetaData) {
            // Colors are appended to any already stored. With two colors, the inserted placeholder
            // makes three entries, so spaceArray also gets three positions.
            colorsList.addAll(list)
            if(list.size == 2){
                type = "gradient"
                colorsList.add(1,"#00FFFFFF")
            }
            seekView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself, so this setup runs only on the first layout
                        // pass.
                        seekView.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)

                        val layoutParams = thumbView.layoutParams
                        // The thumb becomes a square whose side equals the selector's height.
                        layoutParams.height = this@MultiColorSeekSelector.layoutParams.height
                        layoutParams.width = this@MultiColorSeekSelector.layoutParams.height
                        thumbView.layoutParams = layoutParams

                        thumbView.background = createThumbDrawable(meta)

                        val location = IntArray(2)
                        seekView.getLocationInWindow(location)
                        // The rightmost window x at which the thumb still fits within the bar.
                        maxX = location[0] + seekView.width - thumbView.width
                        seekView.background = getMultiColorDrawable(colorsList)
                        calculateSpaceArray(colorsList)
                        // The stored selection can be applied only now, because spaceArray has
                        // just been filled.
                        this@MultiColorSeekSelector.selectPosition(selectedPosition)
                    }
                })
            // Forces a layout pass so the global layout callback above runs.
            seekView.requestLayout()
    }

    /**
     * Only stores the index; it takes effect in setBackgroundColor's layout callback.
     */
    fun setSelection(position: Int) {
        selectedPosition = position
    }
}
