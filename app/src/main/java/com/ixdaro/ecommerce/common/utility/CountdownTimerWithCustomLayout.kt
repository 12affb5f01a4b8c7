/*
 * A ConstraintLayout that inflates an hours/minutes/seconds timer layout, picked by a styleable
 * attribute. setTimer sets remainingTime and draws it. startTimer then runs a one-second interval
 * on the io scheduler, observed on the main thread. Each tick lowers remainingTime by 1000,
 * redraws it and reports to an optional callback. When time runs out, the view is set to GONE, the
 * callback gets true and the subscription container is disposed. setupTimerView shows the view
 * again.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.ecommerce.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimerWithCustomLayout : ConstraintLayout {
    /**
     * Holds the interval subscription. disposeTimer, startTimer and onDetachedFromWindow dispose
     * it, and onSubscribe or initTimer replace it once disposed.
     */
    var mDisposable: CompositeDisposable? = null
    var startingTime: Long = 0
    var remainingTime: Long = 0
    var txtHour: TextView? = null
    var txtMinute: TextView? = null
    var txtSecond: TextView? = null
    var txtHourMinuteSeperator: TextView? = null
    var txtMinuteSecondSeperator: TextView? = null
    var view: View? = null
    var shouldHide = false
    var layoutId: Int = R.layout.homepage_flash_sale_timer

    constructor(context: Context) : super(context) {
        layoutId = R.layout.homepage_flash_sale_timer
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        layoutId = R.layout.homepage_flash_sale_timer
        initViews(context, attr)
    }

    /**
     * An empty container is left undisposed, so it can still accept a later subscription.
     */
    fun disposeTimer() {
        if (mDisposable != null && mDisposable?.size()!! != 0) {
            mDisposable?.dispose()
        }
    }

    fun initViews(context: Context, attr: AttributeSet?) {
        val typeArray = context.theme?.obtainStyledAttributes(attr,
                R.styleable.CountdownTimerWithCustomLayout, 0, 0)
        // Reads the first attribute of the styleable as a layout resource. It falls back to the
        // flash-sale layout when the attribute is absent or no attributes were obtained.
        layoutId = typeArray?.getResourceId(0, R.layout.homepage_flash_sale_timer) ?: R.layout.homepage_flash_sale_timer
        view = View.inflate(context, layoutId, this)
        txtHour = view?.findViewById(R.id.txtHour)
        txtMinute = view?.findViewById(R.id.txtMinute)
        txtSecond = view?.findViewById(R.id.txtSecond)
        txtHourMinuteSeperator = view?.findViewById(R.id.txtHourMinuteSeperator)
        txtMinuteSecondSeperator = view?.findViewById(R.id.txtMinuteSecondSeperator)

        mDisposable = CompositeDisposable()
    }

    fun hide() {
        shouldHide = true
    }

    /** Gives the timer a live subscription container again after disposeTimer. */
    fun initTimer() {
        if (mDisposable == null || mDisposable!!.isDisposed) {
            mDisposable = CompositeDisposable()
        }
    }

    /** Shows the timer layout again, e.g. after an earlier countdown ended and hid it. */
    fun setupTimerView() {
        view?.visibility = View.VISIBLE
    }

    /**
     * Call setTimer first. Otherwise remainingTime is 0, the first tick takes it to -1000, and the
     * view is hidden right away with the callback getting (-1000, true). With setTimer(3000), the
     * callback gets (2000, false), then (1000, false), then (0, true), one second apart.
     */
    fun startTimer(function: ((Int, Boolean) -> Unit)? = null) {
        // Disposes an earlier run, so two intervals never lower remainingTime together.
        if (mDisposable != null && mDisposable?.size()!! != 0) {
            mDisposable?.dispose()
        }
        Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // A disposed container would immediately dispose any subscription added to
                        // it, so a fresh container is made first.
                        if (mDisposable == null || mDisposable!!.isDisposed) {
                            mDisposable = CompositeDisposable()
                        }
                        mDisposable?.add(d)
                    }

                    override fun onNext(t: Long) {
                        // Counts down by a fixed 1000 ms per tick, whatever the emitted index t
                        // is.
                        remainingTime -= 1000
                        if (remainingTime != 0L && remainingTime >= 0) {
                            function?.invoke(remainingTime.toInt(), false)
                            // setTimer also sets startingTime to the current remaining value, so
                            // startingTime follows the countdown.
                            setTimer(remainingTime)
                        } else {
                            // setupTimerView makes the view visible again.
                            view?.visibility = View.GONE
                            // The callback gets the remaining milliseconds, which are zero or
                            // negative here, along with true to mark the end.
                            function?.invoke(remainingTime.toInt(), true)
                            disposeTimer()
                        }
                    }
                })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mDisposable != null && mDisposable?.size()!! != 0) {
            mDisposable?.dispose()
        }
    }

    /**
     * Applies the color to the three digit fields and the two separator fields.
     */
    fun setTextcolor(color: Int) {
        txtHour?.setTextColor(color)
        txtHourMinuteSeperator?.setTextColor(color)
        txtMinute?.setTextColor(color)
        txtMinuteSecondSeperator?.setTextColor(color)
        txtSecond?.setTextColor(color)
    }

    fun setTimer(timeInMilliSec: Long) {
        startingTime = timeInMilliSec
        remainingTime = timeInMilliSec
        // Hours are not wrapped at 24. For example, 90061000 ms gives sec 1, min 1 and hr 25,
        // shown as 25, 01, 01. Zero or negative input leaves the text unchanged.
        if (timeInMilliSec != 0L && timeInMilliSec >= 0) {
            var left = timeInMilliSec / 1000
            val sec = left % 60
            left /= 60
            val min = left % 60
            left /= 60
            val hr = left

            txtHour?.text = if (hr < 10) "0$hr" else hr.toString()
            txtMinute?.text = if (min < 10) "0$min" else min.toString()
            txtSecond?.text = if (sec < 10) "0$sec" else sec.toString()
        }
    }
}
