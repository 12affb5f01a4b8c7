/*
 * Renders an order's tracking timeline in a RecyclerView. For orderType 1 the list starts with an
 * estimated-delivery row at position 0, which has its own layout, and the row at position 1 gets
 * the current-stage thumb and a pulse animation. Other types draw every row with the status
 * layout. Each status row shows a time and a date reformatted from createdAt, and the connector
 * lines above and below its thumb are chosen from its position, the list size and the order type.
 * setTrackingList swaps in a copied list and redraws every row.
 */
package com.ixdaro.ecommerce.product.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.databinding.EstimatedDeliveryTrackingItemBinding
import com.ixdaro.ecommerce.databinding.TrackingStatusDataBinding
import com.ixdaro.ecommerce.product.model.TrackingData

/**
 * estimatedDate may be null; it is passed straight to DateUtil when the estimated row is bound.
 */
class OrderTrackingStatusAdapter( private val orderType: Int, private val estimatedDate: String?) :
    RecyclerView.Adapter<MasterViewHolder>() {

    /**
     * Replaced as a whole by setTrackingList rather than edited in place.
     */
    private var trackingList: MutableList<TrackingData> = mutableListOf()
    /**
     * Used only as keys that getItemViewType returns and onCreateViewHolder compares; they only
     * need to differ from each other.
     */
    private val estimatedDeliveryViewType: Int = 789
    private val trackingStatusViewType: Int = 456

    /**
     * Returns the backing list itself, typed as read-only, not a copy.
     */
    fun getTrackingList(): List<TrackingData> {
        return trackingList
    }

    init {
        // For type 1 the adapter starts with one row, which holds the estimated date; other types
        // start empty.
        when (orderType) {
            1 -> {
                // Add a fake estimated delivery entry to display the estimated date.
                val estimatedDeliveryData = TrackingData("Estimated Delivery",estimatedDate,"","")
                trackingList.add(0, estimatedDeliveryData)

            }
        }
    }

    fun setTrackingList(newTrackingList: List<TrackingData>) {
        // The copy means later changes to the caller's list do not reach the adapter until the
        // next call. The new list also fully replaces the old one, including the row added in
        // init.
        trackingList = newTrackingList.toMutableList()
        // Refreshes every row, so no per-item change animations run.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MasterViewHolder, position: Int) {
        when (holder) {
            is EstimatedDeliveryViewHolder -> {
                // The bound text is then overwritten with estimatedDate reformatted from an
                // ISO-style UTC timestamp to a month-day-year form.
                holder.bind(trackingList[position])
                holder.binding.trackingDate.text = DateUtil.formatDate(
                    estimatedDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"
                )
            }
            is TrackingStatusViewHolder -> {
                holder.bind(trackingList[position])
                // The connector lines are set before the thumb; both depend on position and
                // orderType.
                updateLineBackgrounds(position, holder)
                updateThumbImage(position, holder)
                holder.binding.apply {
                    // "hh:mm a" gives 12-hour time with an AM/PM marker, and dateText uses day,
                    // short month and year from the same createdAt.
                    timeText.text = DateUtil.formatDate(
                        getTrackingList()[position].createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a"
                    )
                    dateText.text = DateUtil.formatDate(
                        getTrackingList()[position].createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy"
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterViewHolder {
        // getItemViewType only returns the two known keys, so the else branch gives the same
        // status layout as a fallback.
        return when (viewType) {
            estimatedDeliveryViewType -> {
                val binding = DataBindingUtil.inflate<EstimatedDeliveryTrackingItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_estimated_deliver,
                    parent,
                    false
                )
                EstimatedDeliveryViewHolder(binding)
            }
            trackingStatusViewType -> {
                val binding = DataBindingUtil.inflate<TrackingStatusDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_track_status_item,
                    parent,
                    false
                )
                TrackingStatusViewHolder(binding)
            }
            else -> {
                // Handle default case
                val binding = DataBindingUtil.inflate<TrackingStatusDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_track_status_item,
                    parent,
                    false
                )
                TrackingStatusViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (orderType) {
            1 -> {
                // Position 0 lines up with the row that init puts first for type 1.
                if (position == 0) {
                    estimatedDeliveryViewType
                } else {
                    trackingStatusViewType
                }
            }
            else -> {
                trackingStatusViewType
            }
        }
    }

    override fun getItemCount(): Int = trackingList.size


    /**
     * For type 1, position 1 is the first status row after the estimated row, so it alone gets the
     * current thumb and a pulse; all other rows, and all rows of other types, get the activated
     * thumb.
     */
    fun updateThumbImage(position: Int, holder: TrackingStatusViewHolder){
        when (orderType) {
            1 -> {
                if (position == 1) {
                    holder.binding.thumbImage.setImageResource(R.drawable.tracking_thumb_current)
                    holder.binding.inTransitPulse.playAnimation()
                }
                else holder.binding.thumbImage.setImageResource(R.drawable.tracking_thumb_activated)
            }
            else -> {
                holder.binding.thumbImage.setImageResource(R.drawable.tracking_thumb_activated)
            }
        }
    }

    /**
     * Each branch sets only the line backgrounds it names. For type 1 with four rows, position 1
     * gets a dashed line above and salmon below, position 2 gets salmon on both sides, and
     * position 3 (the last) gets salmon above.
     */
    fun updateLineBackgrounds(position: Int, holder: TrackingStatusViewHolder) {
        holder.binding.apply {
            when (orderType) {
                1 -> {
                    when {
                        position == 0 -> {
                            // First item
                            lineBelowThumb.background =
                                ContextCompat.getDrawable(root.context, R.drawable.image_salmon_vertical_line)
                        }
                        // The last row checks size first: with exactly two rows (the estimated row
                        // plus one status) the line above is dashed; otherwise it is salmon.
                        position == getTrackingList().size - 1 -> {
                            if (getTrackingList().size == 2) {
                                // First and last item
                                lineAboveThumb.background = ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_dashed_line
                                )
                            } else if (position == 1) {
                                // Last item Current
                                lineAboveThumb.background = ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_salmon_vertical_line
                                )
                            } else {
                                // Last item
                                lineAboveThumb.background = ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_salmon_vertical_line
                                )
                            }
                        }
                        // In lists longer than two, the row right after the estimated row gets a
                        // dashed line above it and a solid one below.
                        getTrackingList().size > 2 && position == 1 ->
                        {
                            // Second item
                            lineAboveThumb.background =  ContextCompat.getDrawable(root.context, R.drawable.image_dashed_line)
                            lineBelowThumb.background = ContextCompat.getDrawable(root.context, R.drawable.image_salmon_vertical_line)
                        }
                        else -> {
                            // Other items
                            lineAboveThumb.background =
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_salmon_vertical_line
                                )
                            lineBelowThumb.background =
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_salmon_vertical_line
                                )
                        }
                    }
                }
                // For type 2, the first row has only a lower line, the last has only an upper
                // line, and middle rows have both. Types other than 1 and 2 get no line changes.
                2 -> {
                    when (position) {
                        0 -> {
                            // First item
                            lineBelowThumb.background =
                                ContextCompat.getDrawable(root.context, R.drawable.image_salmon_vertical_line)
                        }
                        // This branch value is computed at run time; with a single row, position 0
                        // matches the first branch first, so only the lower line is set.
                        getTrackingList().size - 1 -> {
                            // Last item
                            lineAboveThumb.background =
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_salmon_vertical_line
                                )
                        }
                        else -> {
                            // Other items
                            lineAboveThumb.background =
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_salmon_vertical_line
                                )
                            lineBelowThumb.background =
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.image_salmon_vertical_line
                                )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
