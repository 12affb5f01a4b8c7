/*
 * An Observer for interval ticks that ignores the emitted value. It lowers mCountDownTimer's
 * remainingTime by one second for each tick. mCountDownTimer must be assigned before subscribing,
 * or onSubscribe throws.
 */
package com.ixdaro.ecommerce.common.utility

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CountDownTimerTickObserver : Observer<Long> {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
        mCountDownTimer.mDisposable?.add(d)
    }

    override fun onNext(t: Long) {
        mCountDownTimer.remainingTime -= 1000
        // While time is above zero the digits are redrawn. At zero or below, the timer's container
        // is disposed, which ends the ticks and leaves the last drawn value on screen.
        if(mCountDownTimer.remainingTime!=0L && mCountDownTimer.remainingTime>=0)
        {
            mCountDownTimer.setTimer(mCountDownTimer.remainingTime)

        }else{
            if (mCountDownTimer.mDisposable!=null && !mCountDownTimer.mDisposable!!.isDisposed) {
                mCountDownTimer.mDisposable?.dispose()
            }
        }
    }
    lateinit var mCountDownTimer: CountDownTimer
}
