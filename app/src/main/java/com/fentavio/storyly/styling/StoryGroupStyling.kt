/*
 * Holds the styling settings for story group lists and story items, with most settings wrapped in
 * ObservableProperty delegates so that assigning a value notifies the StoryGroupChangeListener
 * objects in listeners. Most delegates call onStylingChanged on every assignment. The progress bar
 * colors call onProgressBarColorChanged only when the array contents change, and the text styling
 * notifies only when the new value is unequal to the old one. Assigning storyGroupSize replaces
 * storyGroupListStyling, and assigning customMomentsFonts copies fonts into
 * customFontsByIdentifier. Listeners added after a property is set are not told about that earlier
 * change.
 */
package com.fentavio.storyly.styling

import android.graphics.Color
import android.graphics.Typeface
import com.fentavio.storyly.StoryGroupAnimation
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.StorylyLayoutDirection
import com.fentavio.storyly.external.StorylyLoadingView
import com.fentavio.storyly.util.DimensionUtil
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StoryGroupStyling {

    /**
     * Select sizes of your story icons based on your needs.
     * Changing the size also resets the list spacing.
     *
     * @param storyGroupSize - [StoryGroupSize]
     *
     * @see [StoryGroupSize]
     */
    private val storyGroupSizeDelegate = StoryGroupSizeDelegate(StoryGroupSize.Large)
    /**
     * Rebuilds storyGroupListStyling after every assignment, even when the same size is set again,
     * so any list styling set earlier is overwritten; this delegate never notifies listeners.
     */
    inner private class StoryGroupSizeDelegate(initial: StoryGroupSize) : ObservableProperty<StoryGroupSize>(initialValue = initial) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: StoryGroupSize,
            newValue: StoryGroupSize
        ) {
            // Large and Custom both produce dpToPx(4), dpToPx(4), matching the default list
            // styling; Small differs only in its second value, for example Small gives
            // StoryGroupListStyling(dpToPx(4), dpToPx(8)).
            when (newValue) {
                StoryGroupSize.Large -> {
                    storyGroupListStyling = StoryGroupListStyling(DimensionUtil.dpToPx(4), DimensionUtil.dpToPx(4))
                }
                StoryGroupSize.Small -> {
                    storyGroupListStyling = StoryGroupListStyling(DimensionUtil.dpToPx(4), DimensionUtil.dpToPx(8))
                }
                StoryGroupSize.Custom -> {
                    storyGroupListStyling = StoryGroupListStyling(DimensionUtil.dpToPx(4), DimensionUtil.dpToPx(4))
                }
                else -> {}
            }
        }
    }

    /**
     * Assign the size before any custom storyGroupListStyling, because the size setter replaces
     * the list styling.
     */
    internal var storyGroupSize: StoryGroupSize by storyGroupSizeDelegate

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var storyGroupViewFactory: StoryGroupViewFactory

    /**
     * Delegates call these listeners one by one in insertion order, on the thread that assigns the
     * property, before the setter returns.
     */
    internal val listeners: MutableList<StoryGroupChangeListener> = ArrayList()

    /**
     * Sets custom animation for Story Icons
     * @param storyGroupAnimation - Sets custom animation for Story Icon
     */

    private val storyGroupAnimationDelegate = StoryGroupAnimationDelegate(initial = StoryGroupAnimation.BorderRotation)
    inner private class StoryGroupAnimationDelegate(initial: StoryGroupAnimation) : ObservableProperty<StoryGroupAnimation>(
        initialValue = initial
    ) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: StoryGroupAnimation,
            newValue: StoryGroupAnimation
        ) {
            // Notifies even when the new animation equals the old one.
            listeners.forEach { it.onStylingChanged() }
        }
    }
    internal var storyGroupAnimation: StoryGroupAnimation by storyGroupAnimationDelegate


    /**
     * Sets the border colors of story icons when the story has been viewed.
     * @param storyGroupIconBorderColorSeen - Array of Color
     */

    private val storyGroupIconBorderColorSeenDelegate = IconBorderColorSeenDelegate(initial = arrayOf())
    inner private class IconBorderColorSeenDelegate(initial: Array<Int>) : ObservableProperty<Array<Int>>(
        initialValue = initial
    ) {
        // Fires on every assignment, including one with identical contents; changing elements of
        // the current array in place runs no setter and so notifies nothing.
        override fun afterChange(property: KProperty<*>, oldValue: Array<Int>, newValue: Array<Int>) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    internal var storyGroupIconBorderColorSeen: Array<Int> by storyGroupIconBorderColorSeenDelegate


    /**
     * Sets the border colors of story icons when the story has not been viewed.
     * @param storyGroupIconBorderColorNotSeen - Array of Color
     */

    private val storyGroupIconBorderColorNotSeenDelegate = IconBorderColorNotSeenDelegate(initial = arrayOf())
    inner private class IconBorderColorNotSeenDelegate(initial: Array<Int>) : ObservableProperty<Array<Int>>(
        initialValue = initial
    ) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Int>,
            newValue: Array<Int>
        ) {
            // Like the seen-colors delegate, notifies on every assignment regardless of contents.
            listeners.forEach { it.onStylingChanged() }
        }
    }

    internal var storyGroupIconBorderColorNotSeen: Array<Int> by storyGroupIconBorderColorNotSeenDelegate


    /**
     * Sets the background color of story icons.
     * @param storyGroupIconBackgroundColor - Color object
     */

    private val storyGroupIconBackgroundColorDelegate = IconBackgroundColorDelegate(initial = Color.TRANSPARENT)
    inner private class IconBackgroundColorDelegate(initial: Int) : ObservableProperty<Int>(
        initialValue = initial
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    /**
     * Starts as Color.TRANSPARENT; every assignment notifies listeners, even an unchanged color.
     */
    internal var storyGroupIconBackgroundColor: Int by storyGroupIconBackgroundColorDelegate



    /**
     * Sets the styling for each Moments component.
     * @param storyGroupIconStyling - [StoryGroupIconStyling]
     */
    internal var storyGroupIconStyling: StoryGroupIconStyling = StoryGroupIconStyling()


    /**
     * Sets the border colors of story item icons.
     * @param storyItemIconBorderColor - Array of Color
     */
    private val storyItemIconBorderColorDelegate = ItemIconBorderColorDelegate(initial = arrayOf())
    /**
     * Same pattern as the group border colors: each assignment of a new array notifies, in-place
     * edits do not.
     */
    inner private class ItemIconBorderColorDelegate(initial: Array<Int>) : ObservableProperty<Array<Int>>(
        initialValue = initial
    ) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Int>,
            newValue: Array<Int>
        ) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    internal var storyItemIconBorderColor: Array<Int> by storyItemIconBorderColorDelegate



    /**
     * Starts at 0; each assignment, including one with the same value, calls onStylingChanged.
     */
    private val storyItemTextColorDelegate = ItemTextColorDelegate(initial = 0)
    inner private class ItemTextColorDelegate(initial: Int) : ObservableProperty<Int>(
        initialValue = initial) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    /**
     * Sets the text color of story items.
     * @param storyItemTextColor - [Color]
     */
    internal var storyItemTextColor: Int by storyItemTextColorDelegate

    /**
     * Storyly contains an icon to show the story is pinned.
     * You can change the color of pin icon on the story UI.
     * @param storyGroupPinIconColor - [Color]
     */
    private val storyGroupPinIconColorDelegate = PinIconColorDelegate(initial = 0)
    /**
     * Starts at 0 and notifies listeners on every assignment.
     */
    inner private class PinIconColorDelegate(initial: Int) : ObservableProperty<Int>(
        initialValue = initial
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    internal var storyGroupPinIconColor: Int by storyGroupPinIconColorDelegate


    /**
     * Sets the color of the IVod icon on the story UI.
     * @param storyGroupIVodIconColor - [Color]
     */
    private val storyGroupIVodIconColorDelegate = IVodIconColorDelegate(initial = 0)
    /**
     * Starts at 0 and notifies listeners on every assignment.
     */
    inner private class IVodIconColorDelegate(initial: Int) : ObservableProperty<Int>(
        initialValue = initial
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    internal var storyGroupIVodIconColor: Int by storyGroupIVodIconColorDelegate

    /**
     * Sets Progress bar colors.
     * @param storylyItemProgressBarColor - Array of Int
     */

    private val storylyItemProgressBarColorDelegate = ProgressBarColorsDelegate(initial = arrayOf())
    inner private class ProgressBarColorsDelegate(initial: Array<Int>) : ObservableProperty<Array<Int>>(
        initialValue = initial
    ) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Int>,
            newValue: Array<Int>
        ) {
            // Compares element by element with contentEquals, so assigning arrayOf(Color.RED)
            // twice in a row notifies only on the first assignment; it calls
            // onProgressBarColorChanged rather than onStylingChanged.
            if (!newValue.contentEquals(oldValue)) listeners.forEach { it.onProgressBarColorChanged() }
        }
    }

    internal var storylyItemProgressBarColor: Array<Int> by storylyItemProgressBarColorDelegate

    /**
     * Storyly contains a text for each story item.
     * You can implement your own Typeface font.
     * @param storyItemTextTypeface - [Typeface] default Typeface.DEFAULT_BOLD
     */

    private val storyItemTextTypefaceDelegate = ItemTextTypefaceDelegate(Typeface.DEFAULT_BOLD)
    inner private class ItemTextTypefaceDelegate(initial: Typeface) : ObservableProperty<Typeface>(
        initialValue = initial
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Typeface, newValue: Typeface) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    /**
     * Starts as Typeface.DEFAULT_BOLD; every assignment notifies listeners.
     */
    internal var storyItemTextTypeface: Typeface by storyItemTextTypefaceDelegate

    /**
     * A plain property: changing it notifies no listener.
     */
    internal var defaultTypeface: Typeface = Typeface.DEFAULT

    inner private class TextStylingDelegate(initial: StoryGroupTextStyling) : ObservableProperty<StoryGroupTextStyling>(
        initialValue = initial
    ) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: StoryGroupTextStyling,
            newValue: StoryGroupTextStyling
        ) {
            // Uses equals, so assigning a value equal to the current one sends no notification.
            if (oldValue != newValue) {
                listeners.forEach { it.onStylingChanged() }
            }
        }
    }

    /**
     * The delegate is created inline here rather than kept in a separate field like the earlier
     * delegates.
     */
    internal var storyGroupTextStyling: StoryGroupTextStyling by TextStylingDelegate(initial = StoryGroupTextStyling())

    /**
     * Returns the current value held by the text styling delegate.
     */
    internal fun getTextStyle(): StoryGroupTextStyling = storyGroupTextStyling


    /**
     * Thematic label used for the story group icon images.
     */
    inner private class ThematicLabelDelegate(initial: String?) : ObservableProperty<String?>(
        initialValue = initial
    ) {
        /**
         * Notifies on every assignment, including setting null or the same label again.
         */
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            listeners.forEach { it.onStylingChanged() }
        }
    }

    internal var storyGroupIconImageThematicLabel: String? by ThematicLabelDelegate(null)

    /**
     * A plain property: assigning it notifies no listener.
     */
    internal var storyHeaderStyling = StoryHeaderStyling()

    /**
     * Default spacing equals the Large and Custom values; the storyGroupSize setter replaces this
     * whole object.
     */
    internal var storyGroupListStyling: StoryGroupListStyling =
        StoryGroupListStyling(
            DimensionUtil.dpToPx(4),
            DimensionUtil.dpToPx(4),
        )

    /**
     * A plain property with no listener notification.
     */
    internal var layoutDirection: StorylyLayoutDirection = StorylyLayoutDirection.LTR

    /**
     * Null until set; no listener is told when it changes.
     */
    internal var loadingView: StorylyLoadingView? = null

    /**
     * Filled by the customMomentsFonts delegate, which only adds or overwrites entries, so fonts
     * from an earlier list remain after a new list is assigned.
     */
    internal var customFontsByIdentifier: MutableMap<String, Typeface> = mutableMapOf()

    inner private class CustomMomentsFontsDelegate(initial: List<MomentsCustomFont>?) : ObservableProperty<List<MomentsCustomFont>?>(initialValue = initial) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<MomentsCustomFont>?,
            newValue: List<MomentsCustomFont>?
        ) {
            // Reads the property, which already holds newValue here; a null list adds nothing.
            // With duplicate identifiers the later entry wins, so [a→F1, a→F2] leaves a mapped to
            // F2.
            customMomentsFonts?.forEach { momentsCustomFont ->
                customFontsByIdentifier[momentsCustomFont.identifier] = momentsCustomFont.font
            }
        }
    }

    /**
     * Unlike most settings, assigning fonts does not notify listeners; it only updates
     * customFontsByIdentifier.
     */
    internal var customMomentsFonts: List<MomentsCustomFont>? by CustomMomentsFontsDelegate(null)
}
