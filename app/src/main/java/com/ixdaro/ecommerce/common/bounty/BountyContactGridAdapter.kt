/*
 * Shows non-registered members in a RecyclerView grid of animated cells. A member with a contact
 * is a regular cell that gets a color animation, and a member without a contact is the golden
 * buzz. All per-cell state (alpha, pressed, active, buzzed, highlighted) lives on the member
 * objects, which the adapter changes in place before rebinding. A tap first calls the external
 * clickCallback and then adapterCallback, which presses that cell and deactivates the pending
 * ones; selectMember later records the buzz and reactivates them. While selectable is true (guide
 * mode), animations are frozen, and selectGuide chooses which cells are highlighted.
 */
package com.ixdaro.ecommerce.common.bounty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.ItemBountyBuzzContactBinding

/**
 * When itemHeight is non-null it replaces each cell's root height; selectable true means guide
 * mode, where taps are ignored and cells are frozen at frame 0.
 */
class BountyContactGridAdapter(
    contactList: List<BountyNonRegisteredMember>,
    private val itemHeight: Int?,
    private var selectable: Boolean,
    private val clickCallback: (Int) -> Unit
) : RecyclerView.Adapter<BountyContactGridAdapter.BountyContactViewHolder>() {

    /**
     * Eight animation resources, reshuffled on every setMembers call, so the color a position gets
     * changes when the list is replaced.
     */
    private var colorResIds: List<Int> = listOf(
        R.raw.bounty_contact_buzz_aqua,
        R.raw.bounty_contact_buzz_blue,
        R.raw.bounty_contact_buzz_yellow,
        R.raw.bounty_contact_buzz_green,
        R.raw.bounty_contact_buzz_magenta,
        R.raw.bounty_contact_buzz_orange,
        R.raw.bounty_contact_buzz_red,
        R.raw.bounty_contact_buzz_violet
    )

    /**
     * Nine shuffled indexes into colorResIds, kept for the adapter's lifetime; index 0 appears
     * twice, so two cells can share a color. For example, position 2 with colorIndexes[2] = 5
     * binds colorResIds[5].
     */
    private var colorIndexes = listOf(0, 1, 2, 3, 4, 5, 6, 7, 0).shuffled()

    /**
     * Replaced only through setMembers; the callbacks and selection methods change the member
     * objects themselves rather than the list.
     */
    var members = contactList
        private set

    // Marks the tapped member as pressed and dims the other pending ones
    private val adapterCallback: (Int) -> Unit = { position ->
        members.forEachIndexed { index, member ->
            if (!member.isBuzzed) {
                if (index == position) {
                    member.alpha = 1f
                    member.isPressed = true
                } else {
                    member.alpha = 0.3f
                    member.isPressed = false
                }
                // Every unbuzzed member, the pressed one included, is deactivated, so its click
                // listener ignores further taps and its animation stops on rebind until
                // selectMember reactivates it.
                member.isActive = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Positions of the first member with a contact and the first without one; null when no such
     * member exists, in which case setItemSelected does nothing for them.
     */
    private var firstRegularIndex: Int? = null
    private var firstGoldenIndex: Int? = null

    /**
     * Computed here and again in setMembers so that selectGuide always targets positions in the
     * current list.
     */
    init {
        updateRegularIndex()
        updateGoldenIndex()
    }

    private fun updateRegularIndex() {
        firstRegularIndex = members.indices.firstOrNull { index ->
            members[index].contact != null
        }
    }

    private fun updateGoldenIndex() {
        firstGoldenIndex = members.indices.firstOrNull { index ->
            members[index].contact == null
        }
    }

    /**
     * Notifies only when the highlight actually changes, so repeating a guide step causes no extra
     * rebinds.
     */
    private fun setItemSelected(index: Int?, selected: Boolean = true) {
        if (index != null && members[index].isHighlighted != selected) {
            members[index].isHighlighted = selected
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BountyContactViewHolder {
        return BountyContactViewHolder.create(
            parent,
            itemHeight,
            clickCallback,
            adapterCallback
        )
    }

    /**
     * selectable is passed for the whole adapter, so setSelectable must refresh every item for
     * bound cells to see a change.
     */
    override fun onBindViewHolder(holder: BountyContactViewHolder, position: Int) {
        holder.bindData(
            members[position],
            position,
            selectable,
            colorResIds[colorIndexes[position]]
        )
    }

    override fun getItemCount(): Int =
        members.size

    /**
     * Reshuffles colorResIds but keeps colorIndexes, then recomputes both first indexes before the
     * full refresh.
     */
    fun setMembers(contactList: List<BountyNonRegisteredMember>) {
        members = contactList
        colorResIds = colorResIds.shuffled()
        updateRegularIndex()
        updateGoldenIndex()
        notifyDataSetChanged()
    }

    /**
     * True when every member with a contact is buzzed; the golden member is not counted, and an
     * empty list gives true.
     */
    fun isAllSelectionsComplete(): Boolean =
        members.none {
            it.contact != null && !it.isBuzzed
        }

    /**
     * Records the result for one position, then sets every still-pending member back to full
     * alpha, unpressed and active, undoing adapterCallback's dimming; NO_POSITION is ignored.
     */
    fun selectMember(position: Int, selected: Boolean) {
        if (position == RecyclerView.NO_POSITION) return
        members[position].isBuzzed = selected
        members.forEach { member ->
            if (!member.isBuzzed) {
                member.alpha = 1f
                member.isPressed = false
                member.isActive = true
            }
        }
        notifyDataSetChanged()
    }

    // Highlights the items the given guide step points at
    fun selectGuide(bountyGuideEnum: BountyGuideEnum, selectable: Boolean = true) {
        // Step 0 clears every highlight, step 1 highlights only the first regular member, step 2
        // only the first golden one, step 5 clears both and highlights positions 3, 4 and 5, and
        // any other step clears just the two first indexes, leaving other highlights as they are.
        when (bountyGuideEnum.stepNumber) {
            0 -> {
                setSelectable(selectable)
                members.forEachIndexed { index, _ ->
                    setItemSelected(index, false)
                }
            }
            1 -> {
                setSelectable(selectable)
                setItemSelected(firstRegularIndex)
                setItemSelected(firstGoldenIndex, false)
            }
            2 -> {
                setSelectable(selectable)
                setItemSelected(firstRegularIndex, false)
                setItemSelected(firstGoldenIndex)
            }
            5 -> {
                setSelectable(selectable)
                setItemSelected(firstRegularIndex, false)
                setItemSelected(firstGoldenIndex, false)
                setItemSelected(3)
                setItemSelected(4)
                setItemSelected(5)
            }
            else -> {
                setSelectable(selectable)
                setItemSelected(firstRegularIndex, false)
                setItemSelected(firstGoldenIndex, false)
            }
        }
    }

    /**
     * force refreshes every cell even when the flag is unchanged.
     */
    fun setSelectable(selectable: Boolean, force: Boolean = false) {
        if (this.selectable != selectable || force) {
            this.selectable = selectable
            notifyDataSetChanged()
        }
    }

    companion object

    class BountyContactViewHolder(
        private val binding: ItemBountyBuzzContactBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once in create; the click listener calls them in this order, so clickCallback runs
         * before adapterCallback changes the member states.
         */
        var clickCallback: ((Int) -> Unit)? = null
        var adapterCallback: ((Int) -> Unit)? = null

        fun bindData(
            bountyNonRegisteredMember: BountyNonRegisteredMember,
            position: Int,
            selectable: Boolean,
            animationRes: Int
        ) {
            // A member without a contact is shown as the golden buzz
            if (bountyNonRegisteredMember.contact == null) {
                // The text is resolved through shared preferences with the string resource given
                // alongside; when App.sharedPreferencesManager is null the title is set to null.
                binding.contactTitle.text = App.sharedPreferencesManager?.getStringResolved(
                    "bountyGoldenBuzz",
                    R.string.bounty_golden_buzz
                )
                if (bountyNonRegisteredMember.isPressed)
                    binding.contactImage.setAnimation(R.raw.bounty_golden_buzz_pressed)
                else
                    binding.contactImage.setAnimation(R.raw.bounty_golden_buzz)

                // Golden cells are limited to frames 60 through 110, while regular cells stop at
                // frame 11, the frame the pressed state jumps to below.
                binding.contactImage.setMinAndMaxFrame(60, 110)
            } else {
                binding.contactTitle.text = bountyNonRegisteredMember.name
                binding.contactImage.setAnimation(animationRes)
                binding.contactImage.setMaxFrame(11)

            }

            when {
                // In guide mode or once buzzed, the animation is stopped at frame 0; only a
                // highlighted cell in guide mode stays opaque, and all others, including every
                // buzzed cell outside guide mode, are dimmed to 0.3.
                selectable || bountyNonRegisteredMember.isBuzzed -> {
                    binding.contactImage.cancelAnimation()
                    binding.contactImage.frame = 0
                    when {
                        selectable && bountyNonRegisteredMember.isHighlighted -> {
                            binding.rootLayout.transitionAlpha = 1f
                        }
                        else -> {
                            binding.rootLayout.transitionAlpha = 0.3f
                        }
                    }
                }
                else -> {
                    // Pending cells outside guide mode use the alpha stored by adapterCallback or
                    // selectMember, play only while active, and show frame 11 when pressed.
                    binding.rootLayout.transitionAlpha = bountyNonRegisteredMember.alpha
                    if (bountyNonRegisteredMember.isActive)
                        binding.contactImage.playAnimation()
                    else
                        binding.contactImage.cancelAnimation()

                    if (bountyNonRegisteredMember.isPressed)
                        binding.contactImage.frame = 11
                    else
                        binding.contactImage.frame = 0
                }
            }

            // The listener captures this bind's position and selectable value, so changes take
            // effect only after a rebind; a tap passes only outside guide mode for an active,
            // unbuzzed member.
            itemView.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    if (!selectable && !bountyNonRegisteredMember.isBuzzed && bountyNonRegisteredMember.isActive) {
                        clickCallback?.invoke(position)
                        adapterCallback?.invoke(position)
                    }
                }
            })
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemHeight: Int?,
                clickCallback: (Int) -> Unit,
                adapterCallback: (Int) -> Unit
            ): BountyContactViewHolder {
                val binding = DataBindingUtil.inflate<ItemBountyBuzzContactBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_bounty_buzz_contact,
                    parent,
                    false
                )
                // The height is applied only when the inflated root already has layout params;
                // otherwise the null-safe apply leaves them null.
                if (itemHeight != null) {
                    binding.rootLayout.layoutParams = binding.rootLayout.layoutParams?.apply {
                        height = itemHeight
                    }
                }
                return BountyContactViewHolder(binding).apply {
                    this.clickCallback = clickCallback
                    this.adapterCallback = adapterCallback
                }
            }
        }
    }
}
