package com.bumptech.glide

import com.evdarex.diy.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The onboarding pages (d_2.kt's p): the car page's words for those it fits, no third page once audio is required. */
class OnboardingPagesTest {
    @Test
    fun thePagesFollowEligibilityAndTheAudioRequirement() {
        assertEquals(
            listOf(R.string.feature_title_1, R.string.feature_title_2, R.string.feature_title_3),
            p(isEligibleForHtvv = false, hasRequiredAudio = false).map { it.titleResId },
        )
        val eligible = p(isEligibleForHtvv = true, hasRequiredAudio = false)
        assertEquals(R.string.feature_ev_title_2_, eligible[1].titleResId)
        assertEquals(R.drawable.ev_feature_img_2, eligible[1].imageResId)
        val withAudio = p(isEligibleForHtvv = true, hasRequiredAudio = true)
        assertEquals(listOf(R.string.feature_title_1, R.string.feature_title_2), withAudio.map { it.titleResId })
    }
}
