/*
 * A LinearLayout that shows a millisecond duration as four TickerView digit pairs: days, hours,
 * minutes and seconds. setTimer stores the duration in both time fields and redraws the digits.
 * Per-second decrements come from CountDownTimerTickObserver, which adds its subscription to
 * mDisposable and calls setTimer with the lowered remainingTime. Detaching the view disposes that
 * container, which stops the ticks.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.ixdaro.ecommerce.R
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import io.reactivex.disposables.CompositeDisposable

class CountDownTimer : LinearLayout {
     var tvSec: TickerView?=null
     var tvMin: TickerView?=null
     var tvHR: TickerView?=null
     var tvDay: TickerView?=null
     var mDisposable: CompositeDisposable?=null
     var startimgTime:Long=0
     var remainingTime:Long=0

    constructor(ctx: Context?) : super(ctx)

    constructor(ctx: Context?, attr: AttributeSet?) : super(ctx, attr) {
        initViews(ctx)
    }

    /**
     * Inflates with this as the root, so the digit views become children of this layout. If this
     * has not run, the ticker fields stay null and setTimer changes nothing on screen.
     */
    fun initViews(ctx: Context?) {
        val view = View.inflate(ctx, R.layout.layout_custom_count_down_timer, this)

        tvDay = view.findViewById(R.id.tvDay)
        tvHR = view.findViewById(R.id.tvHR)
        tvMin = view.findViewById(R.id.tvMin)
        tvSec = view.findViewById(R.id.tvSec)

        // Gives each ticker the digit character list, so text changes animate through the numbers.
        tvSec?.setCharacterLists(TickerUtils.provideNumberList())
        tvHR?.setCharacterLists(TickerUtils.provideNumberList())
        tvMin?.setCharacterLists(TickerUtils.provideNumberList())
        tvDay?.setCharacterLists(TickerUtils.provideNumberList())

        // Every unit starts at 00 until setTimer draws a duration.
        tvDay?.setText("00", true)
        tvHR?.setText("00", true)
        tvMin?.setText("00", true)
        tvSec?.setText("00", true)

        tvDay?.setAnimationInterpolator(OvershootInterpolator())
        tvHR?.setAnimationInterpolator(OvershootInterpolator())
        tvMin?.setAnimationInterpolator(OvershootInterpolator())
        tvSec?.setAnimationInterpolator(OvershootInterpolator())

        mDisposable = CompositeDisposable()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes only once. After that, RxJava disposes any Disposable added to the container
        // right away.
        if (mDisposable!=null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    fun setTimer(timeInMilliSec: Long) {
        startimgTime = timeInMilliSec
        remainingTime = timeInMilliSec
        // Zero or negative input still overwrites both time fields but leaves the digits
        // unchanged.
        if(timeInMilliSec!=0L && timeInMilliSec>=0) {
            // Splits the duration into units. For example, 90061000 ms is 90061 s, giving sec 1;
            // 1501 min gives min 1; 25 h gives hr 1 and day 1, shown as 01 01 01 01.
            var left = timeInMilliSec / 1000
            val sec = left % 60
            left /= 60
            val min = left % 60
            left /= 60
            val hr = left % 24
            left /= 24
            val day = left

            // Pads single digits with a zero. Days are not capped, so they can show more than two
            // digits.
            tvDay?.text = if (day < 10) "0$day" else day.toString()
            tvHR?.text = if (hr < 10) "0$hr" else hr.toString()
            tvMin?.text = if (min < 10) "0$min" else min.toString()
            tvSec?.text = if (sec < 10) "0$sec" else sec.toString()
        }
    }
}
