/*
 * Shows a reward card inflated from ItemYourRewardViewBinding. Five text properties push their
 * strings into matching text views, brandColor tints the top section and the icon, and a row of
 * small circles is built once at construction. Every setter writes through the nullable binding,
 * so it only reaches the views while binding is set. After onDetachedFromWindow clears it, setters
 * still store their field but update nothing.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ItemYourRewardViewBinding
import com.orhanobut.logger.Logger

class YourRewardsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var topText: String? = null
        set(value) {
            field = value
            // The text is only written inside the block given to setVisibleIf, which is keyed on
            // the value being non-blank. INVISIBLE rather than GONE is passed as the hidden state,
            // and the other four text setters follow the same pattern.
            binding?.textFirst?.setVisibleIf(value.isNullOrBlank().not(), View.INVISIBLE, {
                binding?.textFirst?.text = value
            })
        }

    var middleText: String? = null
        set(value) {
            field = value
            binding?.textSecond?.setVisibleIf(value.isNullOrBlank().not(), View.INVISIBLE, {
                binding?.textSecond?.text = value
            })
        }

    var bottomText: String? = null
        set(value) {
            field = value
            binding?.textThird?.setVisibleIf(value.isNullOrBlank().not(), View.INVISIBLE, {
                binding?.textThird?.text = value
            })

        }

    var expiryText: String? = null
        set(value) {
            field = value
            binding?.expiryText?.setVisibleIf(value.isNullOrBlank().not(), View.INVISIBLE, {
                binding?.expiryText?.text = value
            })
        }

    var btnText: String? = null
        set(value) {
            field = value
            binding?.titleText?.setVisibleIf(value.isNullOrBlank().not(), View.INVISIBLE, {
                binding?.titleText?.text = value
            })
        }

    var brandColor: String? = null
        set(value) {
            field = value
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on a
            // string it does not recognise. With "#FF5722", the top background is tinted and the
            // icon background filled with that same colour.
            binding?.apply {
                // BlendModeColorFilter exists only from API 29, so older versions use the
                // PorterDuff overload. SRC_ATOP in both keeps the drawable's shape while replacing
                // its colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewTop.background.colorFilter =
                        BlendModeColorFilter(Color.parseColor(value), BlendMode.SRC_ATOP)
                } else {
                    viewTop.background.setColorFilter(
                        Color.parseColor(value), PorterDuff.Mode.SRC_ATOP
                    )
                }
                rewardIcon.setBackgroundColor(Color.parseColor(value))
            }

        }

    private var binding: ItemYourRewardViewBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemYourRewardViewBinding.inflate(inflater, this, true)
        setCircles(context)
    }

    private fun setCircles(context: Context) {
        // The row is cleared first so a repeat call rebuilds it instead of appending another 17
        // circles. Each circle is a 7sdp square, and a failure on one is logged while the loop
        // moves on to the next.
        binding?.containerLayout?.removeAllViews()
        for (i in 1..17) {
            try {
                val item = View(context)
                item.background = AppCompatResources.getDrawable(context, R.drawable.bg_rewards_circle)
                item.layoutParams = LinearLayout.LayoutParams(
                    item.resources.getDimension(R.dimen._7sdp).toInt(),
                    item.resources.getDimension(R.dimen._7sdp).toInt()
                )
                binding?.containerLayout?.addView(item)
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
        }
    }

    /**
     * Both getters return null once the view has been detached.
     */
    val btnView: FrameLayout? get() = binding?.frameContainer
    val brandLogoView: ImageView? get() = binding?.rewardIcon

    override fun onDetachedFromWindow() {
        // The binding is cleared before super, and nothing in this class inflates it again if the
        // view is reattached.
        this.binding = null
        Logger.d("check_log => In Detached")
        super.onDetachedFromWindow()
    }

}
