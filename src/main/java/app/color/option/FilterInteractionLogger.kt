/*
 * Keeps the paint-availability filter state and records filter taps. The state starts from the
 * store's current experience and the feature flag. A collector in the given scope then updates
 * selectedFilterType whenever either the store's experience or its paint filter emits, and
 * isEnabled stays fixed. logFilterSelection sends an analytics event and, only when the filter is
 * enabled, writes a new PaintFilter into the store, which wakes that same collector.
 */
package app.color.option

import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsParam
import app.experience.ExperienceStore
import app.experience.PaintFilter
import app.experience.VisualizationExperience
import app.featureflags.ExteriorVisualizerFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class FilterInteractionLogger(
    featureState: ExteriorVisualizerFlag,
    private val store: ExperienceStore,
    private val analytics: AnalyticsLogger,
    scopeProvider: CoroutineScope,
) {
    /**
     * The mutable flow is public. Callers that should only observe use state.
     */
    val stateFlow = MutableStateFlow(
        PaintAvailabilityFilterState(
            selectedFilterType = toFilterType(store.stateFlow.value as VisualizationExperience),
            isEnabled = featureState.isNewExteriorUiEnabled(),
        )
    )

    val state: StateFlow<PaintAvailabilityFilterState> = stateFlow.asStateFlow()

    init {
        // The paint filter value is ignored and only triggers a re-sync. The collection runs for
        // as long as scopeProvider is active.
        combine(store.stateFlow, store.paintFilterState) { experience, _ ->
            stateFlow.update { it.copy(selectedFilterType = toFilterType(experience as VisualizationExperience)) }
        }.launchIn(scopeProvider)
    }

    fun logFilterSelection(filter: LocationOption) {
        val experience = filter.experience
        // toFilterType returns only Interior or Exterior, so the event value is either "interior"
        // or "exterior".
        val locationOption = toFilterType(experience)
        val value = when (locationOption) {
            Interior.INSTANCE -> "interior"
            else -> "exterior"
        }

        analytics.logEvent(
            name = "filter_interaction",
            params = mapOf(
                AnalyticsParam.INTERACTION_TYPE.key to "filter".lowercase(),
                AnalyticsParam.FILTER_SELECTION.key to value.lowercase(),
            ),
        )

        if (stateFlow.value.isEnabled) {
            // The store's clock result must be a Number, or this cast throws. It is stored as a
            // Long.
            store.paintFilterState.value = PaintFilter(experience, (store.clock.invoke() as Number).toLong(), true)
        }
    }
}
