package app.commerce

import app.experience.ExperienceResolver

/** Whether the app sells here: not in the lite experience (outside the US and Canada). */
class CommerceSettings(private val experience: ExperienceResolver) {
    fun isCommerceDisabled(): Boolean = experience.isLite()
}
