/*
 * Carries whether the audience matched, plus an optional message and actions.
 */
package app.automation.deferred

import v30.h_2

internal data class DeferredScheduleResult(
    public val isAudienceMatch: Boolean,
    public val message: c30.f_2?,
    public val actions: h_2?
) {
    internal companion object
}
