/*
 * Drives the guide overlay from an emitted guide step. Step zero hides the overlay entirely. Every
 * other step shows it with next and skip labels and a step counter, then reveals only the text or
 * group that belongs to that step. Labels come from getPreferenceString with a key and a string
 * resource, and the adapter receives the active step through selectGuide.
 */
package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.setVisible

internal class BountyPlayFragmentSetObserversClosure3x1(private val fragment: BountyPlayFragment) :
    suspend (BountyGuideEnum) -> Unit {
    override suspend fun invoke(guideStep: BountyGuideEnum) {
        when (guideStep) {
            BountyGuideEnum.STEP_ZERO -> {
                // Only step zero passes hasNoBuzzesLeft to the adapter; other steps call the
                // one-argument selectGuide.
                fragment.adapter?.selectGuide(guideStep,fragment.hasNoBuzzesLeft())
                fragment.binding?.rootLayout?.setVisible(false)
                fragment.binding?.firstText?.setVisible(false)
                fragment.binding?.firstGroup?.setVisible(false)
                fragment.binding?.secondGroup?.setVisible(false)
                fragment.binding?.firstView?.setVisible(false)
                fragment.binding?.secondView?.setVisible(false)
            }
            else -> {
                fragment.adapter?.selectGuide(guideStep)
                fragment.binding?.fourthText?.text=
                    fragment.getPreferenceString("bountyGuideNext",R.string.bounty_guide_next)
                // The counter is fixed to five steps, e.g. a stepNumber of 3 shows "3/5".
                fragment.binding?.sixthText?.text="${guideStep.stepNumber}/5"
                fragment.binding?.fifthText?.text=
                    fragment.getPreferenceString("bountyGuideSkip",R.string.bounty_guide_skip)
                fragment.binding?.rootLayout?.setVisible(true)
                // Hiding firstText and both groups first resets whatever the previous step showed,
                // so the inner when only needs to turn on its own element.
                fragment.binding?.firstText?.setVisible(false)
                fragment.binding?.firstGroup?.setVisible(false)
                fragment.binding?.secondGroup?.setVisible(false)
                fragment.binding?.firstView?.setVisible(true)
                // Steps without a branch below keep just the shared layout: overlay and firstView
                // visible, no step text or group.
                when (guideStep) {
                    BountyGuideEnum.STEP_ONE -> {
                        fragment.binding?.secondView?.setVisible(true)
                        fragment.binding?.firstText?.text=
                            fragment.getPreferenceString("bountyGuideStep1",R.string.bounty_guide_step_1)
                        fragment.binding?.firstText?.setVisible(true)
                    }
                    BountyGuideEnum.STEP_TWO -> {
                        fragment.binding?.secondView?.setVisible(true)
                        fragment.binding?.firstText?.text=
                            fragment.getPreferenceString("bountyGuideStep2",R.string.bounty_guide_step_2)
                        fragment.binding?.firstText?.setVisible(true)

                    }
                    // Steps three and four hide secondView and show a group, writing their label
                    // into secondText or thirdText instead of firstText.
                    BountyGuideEnum.STEP_THREE -> {
                        fragment.binding?.secondView?.setVisible(false)
                        fragment.binding?.secondText?.text=
                            fragment.getPreferenceString("bountyGuideStep3",R.string.bounty_guide_step_3)
                        fragment.binding?.firstGroup?.setVisible(true)
                    }
                    BountyGuideEnum.STEP_FOUR -> {
                        fragment.binding?.secondView?.setVisible(false)
                        fragment.binding?.thirdText?.text=
                            fragment.getPreferenceString("bountyGuideStep4",R.string.bounty_guide_step_4)
                        fragment.binding?.secondGroup?.setVisible(true)
                    }
                    BountyGuideEnum.STEP_FIVE -> {
                        fragment.binding?.secondView?.setVisible(true)
                        // Overwrites the next label set above, so the last step's button reads as
                        // finish.
                        fragment.binding?.fourthText?.text=
                            fragment.getPreferenceString("bountyGuideFinish",R.string.bounty_guide_finish)
                        fragment.binding?.firstText?.text=
                            fragment.getPreferenceString("bountyGuideStep5",R.string.bounty_guide_step_5)
                        fragment.binding?.firstText?.setVisible(true)
                    }
                    else -> {}
                }
            }
        }
    }
}
