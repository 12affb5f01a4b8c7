/*
 * Builds the footer shown under a story group and keeps it in step with playback. Setting a group
 * item hides and clears the container, then inflates a holder for Vod or MomentsDefault types and
 * shows the container only if a holder was made. Progress values go to the current holder: the Vod
 * holder moves its seek bar, while the Moments holder ignores them. User drags on the Vod seek bar
 * call onUserSeekStarted, onUserSeek and onUserSeekEnded in that order.
 */
package com.fentavio.storyly.storylypresenter.storylyfooter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.databinding.MomentsFooterBinding
import com.fentavio.storyly.databinding.VodFooterBinding
import kotlin.properties.Delegates

internal class StoryFooter {
    /**
     * Must be assigned before a group item is set, because the observer reads it at once.
     */
    lateinit var container: ViewGroup
    var holder: FooterHolder? = null

    /**
     * These three callbacks must be assigned before the user can touch a Vod seek bar.
     */
    lateinit var onUserSeekStarted: () -> Unit
    lateinit var onUserSeek: (progress: Int) -> Unit
    lateinit var onUserSeekEnded: () -> Unit

    // region Footer view
    private var storyGroupItem: StoryGroupItem? by Delegates.observable<StoryGroupItem?>(null) { _, _, newValue ->
        newValue?.let { item ->
            container.visibility = View.GONE
            // Drops the previous holder's view so only one footer is attached; a null item skips
            // all of this and leaves the old footer in place.
            container.removeAllViews()
            // Any other group type yields a null holder, so the container stays GONE.
            holder = when (item.type) {
                StoryGroupType.Vod ->
                    VodFooterHolder(
                        VodFooterBinding.inflate(
                            LayoutInflater.from(container.context),
                            null,
                            false
                        )
                    )
                StoryGroupType.MomentsDefault ->
                    MomentsFooterHolder(
                        MomentsFooterBinding.inflate(
                            LayoutInflater.from(container.context),
                            null,
                            false
                        )
                    )
                else -> null
            }

            holder?.let {
                container.addView(it.view)
                container.visibility = View.VISIBLE
            }
        }
    }
    // endregion

    // region Footer progress
    private var progress: Int? by Delegates.observable<Int?>(null) { _, oldValue, newValue ->
        holder?.updateProgress(newValue)
    }
    // endregion


    /** A footer view; it shows the progress of the story on show. */
    abstract class FooterHolder(val view: View) {
        abstract fun updateProgress(progress: Int?)
    }

    inner class MomentsFooterHolder(momentsFooterBinding: MomentsFooterBinding) : FooterHolder(momentsFooterBinding.root) {
        /**
         * This footer has no progress display, so updates are ignored.
         */
        override fun updateProgress(progress: Int?) = Unit
    }

    // region Vod footer
    inner class VodFooterHolder(
        private val vodFooterBinding: VodFooterBinding
    ) : FooterHolder(vodFooterBinding.root) {

        /**
         * True from touch start to release, so playback updates can't pull the thumb away from the
         * user's finger.
         */
        var isSeeking = false

        init {
            vodFooterBinding.stSeekBar.setOnSeekBarChangeListener(
                FooterSeekBarListener(this@StoryFooter, this)
            )
        }

        /** The seek bar follows the story, except while the user drags it. */
        override fun updateProgress(progress: Int?) {
            if (!isSeeking && progress != null) vodFooterBinding.stSeekBar.progress = progress
        }
    }

    class FooterSeekBarListener(
        private val storyFooter: StoryFooter,
        private val vodFooterHolder: VodFooterHolder
    ) : SeekBar.OnSeekBarChangeListener {
        /**
         * Intermediate drag positions are ignored; only the release position is reported.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            storyFooter.onUserSeekStarted()
            vodFooterHolder.isSeeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Reports the thumb's position once, on release: dragging to 40 and letting go calls
            // onUserSeek(40) before onUserSeekEnded.
            storyFooter.onUserSeek(seekBar?.progress ?: return)
            storyFooter.onUserSeekEnded()
            vodFooterHolder.isSeeking = false
        }
    }

    // endregion
}
