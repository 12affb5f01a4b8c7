package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.setVisibility

internal class BountyPlayFragmentSetObserversClosure3x1(private val fragment: BountyPlayFragment) :
    suspend (BountyGuideEnum) -> Unit {
    override suspend fun invoke(guideStep: BountyGuideEnum) {
        when (guideStep) {
            BountyGuideEnum.STEP_ZERO -> {
                // STEP_ZERO hides the whole guide overlay; it is the only step that passes
                // hasNoBuzzesLeft to the adapter.
                fragment.adapter?.selectGuide(guideStep,fragment.hasNoBuzzesLeft())
                fragment.binding?.rootLayout?.setVisibility(false)
                fragment.binding?.firstText?.setVisibility(false)
                fragment.binding?.firstGroup?.setVisibility(false)
                fragment.binding?.secondGroup?.setVisibility(false)
                fragment.binding?.firstView?.setVisibility(false)
                fragment.binding?.secondView?.setVisibility(false)
            }
            else -> {
                fragment.adapter?.selectGuide(guideStep)
                fragment.binding?.fourthText?.text=
                    fragment.getLocalizedString("bountyGuideNext",R.string.bounty_guide_next)
                // The counter is fixed at five, so "3/5" for a step whose stepNumber is 3; adding
                // a step means changing this total.
                fragment.binding?.sixthText?.text="${guideStep.stepNumber}/5"
                fragment.binding?.fifthText?.text=
                    fragment.getLocalizedString("bountyGuideSkip",R.string.bounty_guide_skip)
                fragment.binding?.rootLayout?.setVisibility(true)
                // Every step first hides the text and both groups, then its own branch shows just
                // the ones it needs, so no earlier step's views stay visible.
                fragment.binding?.firstText?.setVisibility(false)
                fragment.binding?.firstGroup?.setVisibility(false)
                fragment.binding?.secondGroup?.setVisibility(false)
                fragment.binding?.firstView?.setVisibility(true)
                when (guideStep) {
                    BountyGuideEnum.STEP_ONE -> {
                        fragment.binding?.secondView?.setVisibility(true)
                        fragment.binding?.firstText?.text=
                            fragment.getLocalizedString("bountyGuideStep1",R.string.bounty_guide_step_1)
                        fragment.binding?.firstText?.setVisibility(true)
                    }
                    BountyGuideEnum.STEP_TWO -> {
                        fragment.binding?.secondView?.setVisibility(true)
                        fragment.binding?.firstText?.text=
                            fragment.getLocalizedString("bountyGuideStep2",R.string.bounty_guide_step_2)
                        fragment.binding?.firstText?.setVisibility(true)

                    }
                    BountyGuideEnum.STEP_THREE -> {
                        // Steps three and four hide secondView and show a group instead of
                        // firstText.
                        fragment.binding?.secondView?.setVisibility(false)
                        fragment.binding?.secondText?.text=
                            fragment.getLocalizedString("bountyGuideStep3",R.string.bounty_guide_step_3)
                        fragment.binding?.firstGroup?.setVisibility(true)
                    }
                    BountyGuideEnum.STEP_FOUR -> {
                        fragment.binding?.secondView?.setVisibility(false)
                        fragment.binding?.thirdText?.text=
                            fragment.getLocalizedString("bountyGuideStep4",R.string.bounty_guide_step_4)
                        fragment.binding?.secondGroup?.setVisibility(true)
                    }
                    BountyGuideEnum.STEP_FIVE -> {
                        fragment.binding?.secondView?.setVisibility(true)
                        // The last step relabels the next button as finish; every step other than
                        // STEP_ZERO resets it to next first.
                        fragment.binding?.fourthText?.text=
                            fragment.getLocalizedString("bountyGuideFinish",R.string.bounty_guide_finish)
                        fragment.binding?.firstText?.text=
                            fragment.getLocalizedString("bountyGuideStep5",R.string.bounty_guide_step_5)
                        fragment.binding?.firstText?.setVisibility(true)
                    }
                    else -> {}
                }
            }
        }
    }
}
