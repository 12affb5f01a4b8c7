/*
 * Binds one child item of a personalized widget into a RecyclerView row: it loads the image, sets
 * the header and footer text, wires a click that records tracking data and navigates, and shows a
 * countdown timer over the image when the item is a multimedia entry whose date window holds.
 * Subclasses call bind, which ends in bindCountdownTimer, and that in turn positions the timer
 * with a ConstraintSet. startTimer and cancelTimer let the owner restart or dispose the same timer
 * view later.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.mulitmediasinglebanner.TimerPosition
import com.orhanobut.logger.Logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class GenericPersonalizedMultimediaViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * findViewById returns null when a layout lacks the id, so these views are nullable and every
     * use below goes through a safe call.
     */
    private val imageView: ImageView? = itemView.findViewById(R.id.ivImage)
    private val headerText: TextView? = itemView.findViewById(R.id.tvHeader)
    private val footerText: TextView? = itemView.findViewById(R.id.tvFooter)
    private val countdownTimer: CountdownTimerWithCustomLayout? = itemView.findViewById<CountdownTimerWithCustomLayout>(R.id.countDownCustomView)

    private fun handleItemClick(
        item: PersonalizedWidgetChild,
        widgetItem: PersonalizedWidget,
        position: Int,
        subPosition: Int,
        interactor: PersonalizedPageInteractor,
        view: View
    ) {
        // Navigation runs only for a non-blank resolved link, and the tracking data is updated
        // before navigateMultimediaWidget is called; a blank link just logs.
        val link = IxdaRoUtility.resolveJsonOrDefault(item.url, item.targetLink)
        if (link.isNotBlank()) {
            App.updateIcidData(
                sectionName = widgetItem.designId?.widgetName.orEmpty(),
                sourceName = widgetItem.title.orEmpty(),
                widgetName = item.name.orEmpty(),
                widgetPosition = position,
                itemPosition = subPosition
            )
            interactor.navigateMultimediaWidget(link, null)
        } else {
            Logger.d("The destination data is missing")
        }
    }

    private fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
    }

    // Pins the countdown view to all four sides of its parent
    private fun constrainCountdownView(constraintSet: ConstraintSet) {
        constraintSet.connect(R.id.countDownCustomView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(R.id.countDownCustomView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.countDownCustomView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(R.id.countDownCustomView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    }

    /**
     * Sets the content first, then the click listener, then the timer, so one call fully rebinds a
     * recycled row.
     */
    protected fun bind(
        item: PersonalizedWidgetChild,
        imageLoaderGlide: ImageLoaderGlide,
        interactor: PersonalizedPageInteractor,
        widgetItem: PersonalizedWidget,
        position: Int,
        subPosition: Int
    ) {
        imageLoaderGlide.loadImageWithOption(item.image, imageView)
        headerText?.text = item.name
        footerText?.text = item.description
        itemView.setOnClickListener { view ->
            handleItemClick(item, widgetItem, position, subPosition, interactor, view)
        }
        // The widget name becomes the slug that picks the timer's parent layout; it is empty when
        // designId is null.
        bindCountdownTimer(item, widgetItem.designId?.widgetName.orEmpty())
    }

    /**
     * Null-safe, so it does nothing on layouts without a countdown view.
     */
    open fun cancelTimer() {
        countdownTimer?.disposeTimer()
    }

    open fun startTimer() {
        countdownTimer?.startTimer()
    }

    /**
     * Hides the timer for any item that is not a MultimediaDetail, for missing or blank dates,
     * outside the date window and on any exception, and otherwise shows and positions it.
     */
    open fun bindCountdownTimer(item: PersonalizedWidgetChild, slug: String) {
        val widgetDesign = item.actualItem
        if (widgetDesign != null && widgetDesign !is WidgetV2.MultimediaDetail) {
            countdownTimer?.setVisibility(View.GONE)
            return
        }
        val multimedia = widgetDesign as? WidgetV2.MultimediaDetail
        // A null actualItem passes the check above, but then multimedia is null, isNullOrBlank is
        // true and the timer is hidden here.
        if (multimedia?.startDate.isNullOrBlank() || multimedia?.endDate.isNullOrBlank()) {
            countdownTimer?.setVisibility(View.GONE)
            return
        }

        try {
            // Current time written out in UTC and read back with the default time zone
            val currentDate = Date()
            val dateFormat = createDateFormat()
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // For example, on a device at UTC+2 at 10:00 local, the text is 08:00, which parses
            // back as 08:00 local, so the Date is two hours earlier than now.
            val newCurrentDate = createDateFormat().parse(dateFormat.format(currentDate))
            val currentDateString = DateUtil.formatDate(newCurrentDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // startDate and endDate were checked as non-blank above, so these are the item's own
            // values.
            val startDate = multimedia?.startDate ?: currentDateString
            val diffFromStartDate = DateUtil.getDateDifference(startDate, currentDateString)
            val endDate = multimedia?.endDate ?: currentDateString
            val diffFromEndDate = DateUtil.getDateDifference(currentDateString, endDate)
            Logger.d("thanosx difference between start date and current date $diffFromStartDate")
            Logger.d("thanosx difference between end date and current date $diffFromEndDate")
            // The timer is set up only when both differences are zero or more; otherwise it is
            // hidden.
            if (diffFromStartDate >= 0 && diffFromEndDate >= 0) {
                // If getRemainingTime throws, diff stays 0, and the timer is still set,
                // initialised and started with that value.
                var diff: Long = 0
                try {
                    diff = DateUtil.getRemainingTime(
                        multimedia?.endDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                } catch (e: Exception) {
                }

                // The timer gets its duration before initTimer and is started last.
                countdownTimer?.setTimer(diff)
                countdownTimer?.initTimer()
                countdownTimer?.startTimer()
                val set = ConstraintSet()
                Logger.d("xok slug is $slug")
                // For the slug multimedia-carousel-1 the inner constraint layout is used;
                // otherwise it uses rootView, which is the top of the view hierarchy and not
                // necessarily itemView.
                val root =
                    if (slug == "multimedia-carousel-1") itemView.findViewById<View>(R.id.innerConstraint) else itemView.rootView
                // If the root is not a ConstraintLayout, or innerConstraint was not found,
                // positioning is skipped, but the timer is still made visible.
                if (root is ConstraintLayout) {
                    // Falls back to RIGHTTOP whenever assetDetails, properties or timerPosition is
                    // null.
                    val timerPosition = multimedia?.assetDetails?.properties?.timerPosition ?: TimerPosition.RIGHTTOP
                    // Clearing the opposite sides leaves the timer pinned to the chosen edges
                    when (timerPosition) {
                        // clone copies the root's current constraints, and applyTo writes the
                        // edited set back; keeping all four connections centres the timer.
                        TimerPosition.CENTER -> {
                            set.clone(root)
                            constrainCountdownView(set)
                            set.applyTo(root)
                        }
                        TimerPosition.LEFTTOP -> {
                            set.clone(root)
                            constrainCountdownView(set)
                            set.clear(R.id.countDownCustomView, ConstraintSet.END)
                            set.clear(R.id.countDownCustomView, ConstraintSet.BOTTOM)
                            set.applyTo(root)
                        }
                        TimerPosition.LEFTBOTTOM -> {
                            set.clone(root)
                            constrainCountdownView(set)
                            set.clear(R.id.countDownCustomView, ConstraintSet.END)
                            set.clear(R.id.countDownCustomView, ConstraintSet.TOP)
                            set.applyTo(root)
                        }
                        TimerPosition.RIGHTTOP -> {
                            set.clone(root)
                            constrainCountdownView(set)
                            set.clear(R.id.countDownCustomView, ConstraintSet.START)
                            set.clear(R.id.countDownCustomView, ConstraintSet.BOTTOM)
                            set.applyTo(root)
                        }
                        TimerPosition.RIGHTBOTTOM -> {
                            set.clone(root)
                            constrainCountdownView(set)
                            set.clear(R.id.countDownCustomView, ConstraintSet.START)
                            set.clear(R.id.countDownCustomView, ConstraintSet.TOP)
                            set.applyTo(root)
                        }
                        // Keeping both start and end centres the timer horizontally while only the
                        // top edge holds it vertically.
                        TimerPosition.MIDDLETOP -> {
                            set.clone(root)
                            constrainCountdownView(set)
                            set.clear(R.id.countDownCustomView, ConstraintSet.BOTTOM)
                            set.applyTo(root)
                        }
                        TimerPosition.MIDDLEBOTTOM -> {
                            set.clone(root)
                            constrainCountdownView(set)
                            set.clear(R.id.countDownCustomView, ConstraintSet.TOP)
                            set.applyTo(root)
                        }
                        else -> {

                        }
                    }
                }
                // Becomes visible only after the timer has started and its position has been
                // applied.
                countdownTimer?.setVisibility(View.VISIBLE)
            } else {
                countdownTimer?.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            // Parse or formatting failures anywhere above are logged and leave the timer hidden
            // instead of crashing the bind.
            ExceptionLogger.logException(e)
            countdownTimer?.setVisibility(View.GONE)
        }
    }


}
