/*
 * Listener that reapplies styling to the story group views already on screen when the group style
 * changes, and rebinds them when the group animation option changes. For each child that is a
 * group item holding a text group view, it reads the current text style. It writes each title
 * property only when that property differs from the view, then always runs the view's own style,
 * padding, font, shadow and margin updates. It then compares the list's last applied animation
 * with its options and, on a change, records the new one.
 */
package com.fentavio.storyly.storylylist

import android.util.TypedValue
import android.view.View
import androidx.core.view.children
import com.fentavio.storyly.StoryGroupAnimation
import com.fentavio.storyly.styling.StoryGroupChangeListener

internal class StoryGroupUpdater(private val recyclerView: StorylyListRecyclerView) :
    StoryGroupChangeListener {

    /**
     * Changes to the group list itself are not handled here.
     */
    override fun onStoryGroupsChanged() {
        //do nothing
    }

    override fun onStoryGroupStyleChanged() {
        // Only views currently attached as children of the list are visited; other child types and
        // non-text group views are skipped.
        recyclerView.children.forEach {
            (it as? StoryGroupItemView)?.storyGroupView?.let { groupView ->
                if (groupView is StoryGroupTextView) {
                    val textColor = groupView.textColor()
                    // Each property is compared before it is set, so an unchanged value causes no
                    // setter call on the title.
                    if (groupView.views.titleView.currentTextColor != textColor) {
                        groupView.views.titleView.setTextColor(textColor)
                    }
                    if (groupView.views.titleView.typeface != groupView.getTextStyleSource().getTextStyle().typeface) {
                        groupView.views.titleView.typeface =
                            groupView.getTextStyleSource().getTextStyle().typeface
                    }
                    // A null line setting leaves the title as it is. The lines value is compared
                    // with the title's current line count.
                    groupView.getTextStyleSource().getTextStyle().lines?.let { lines ->
                        if (groupView.views.titleView.lineCount != lines.toInt()) {
                            groupView.views.titleView.setLines(lines.toInt())
                        }
                    }
                    groupView.getTextStyleSource().getTextStyle().maxLines?.let { maxLines ->
                        if (groupView.views.titleView.maxLines != maxLines.toInt()) {
                            groupView.views.titleView.maxLines = maxLines.toInt()
                        }
                    }
                    groupView.getTextStyleSource().getTextStyle().minLines?.let { minLines ->
                        if (groupView.views.titleView.minLines != minLines.toInt()) {
                            groupView.views.titleView.minLines = minLines.toInt()
                        }
                    }

                    // Any isVisible value other than true maps to GONE, so the title then takes no
                    // layout space.
                    if (groupView.views.titleView.visibility != when (groupView.getTextStyleSource()
                            .getTextStyle().isVisible) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }
                    ) {
                        groupView.views.titleView.visibility =
                            when (groupView.getTextStyleSource().getTextStyle().isVisible) {
                                true -> View.VISIBLE
                                else -> View.GONE
                            }
                    }

                    // A null size value skips the text size step entirely.
                    groupView.getTextStyleSource().getTextStyle().textSize.second?.let { textSize ->
                        val textSizeValue: Number? = when (groupView.getTextStyleSource()
                            .getTextStyle().textSize.first) {
                            // A pixel unit is compared as given; every other unit is converted
                            // from dip to pixels before comparing.
                            TypedValue.COMPLEX_UNIT_PX -> groupView.getTextStyleSource()
                                .getTextStyle().textSize.second
                            else -> TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat(),
                                groupView.resources.displayMetrics
                            )
                        }
                        textSizeValue?.let {
                            // Example: unit dip, value 12 and density 2 give 24 px to compare with
                            // the title's pixel text size. The setter still receives the original
                            // unit and raw value.
                            if (groupView.views.titleView.textSize != it.toFloat()) {
                                groupView.views.titleView.setTextSize(
                                    groupView.getTextStyleSource().getTextStyle().textSize.first,
                                    textSize.toFloat()
                                )
                            }
                        }
                    }

                    // These five updates run for every text group view, whether or not any title
                    // property changed.
                    groupView.updateStyle()
                    groupView.updatePadding()
                    groupView.updateFont()
                    groupView.updateShadow()
                    groupView.updateMargin()
                }
            }
        }

        // Children are rebound only when the configured animation differs from the one last
        // applied.
        if (recyclerView.lastAnimation != recyclerView.options.storyGroupAnimation) {
            // Clears the tracked animated views before the new animation is recorded.
            recyclerView.animatedViews = arrayListOf()
            recyclerView.lastAnimation = recyclerView.options.storyGroupAnimation
            when (recyclerView.options.storyGroupAnimation) {

                // Only border rotation rebinds children. Any other new animation value only resets
                // the tracked views and the last animation.
                StoryGroupAnimation.BorderRotation -> {
                    recyclerView.children.forEach {
                        // This is null when the child is not a group item, and it is still passed
                        // to bindStoryGroup below.
                        val storyGroupItem =
                            (it as? StoryGroupItemView)?.storylyGroupItem
                        (it as StoryGroupItemView).storyGroupView.let { iconView ->
                            val tappedStoryGroupView = iconView
                            if (tappedStoryGroupView is StoryGroupTextView) {
                                // Text group views receive the new animation before their item is
                                // rebound.
                                tappedStoryGroupView.setStorylyIconGroupAnimation(recyclerView.options.storyGroupAnimation)
                            }
                        }
                        recyclerView.bindStoryGroup(storyGroupItem, it)
                    }
                }
                else -> {
                    // Do not update
                }
            }
        }
    }
}
