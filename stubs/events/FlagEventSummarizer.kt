// Stand-ins for the LaunchDarkly Android client's per-context event summaries (not served here;
// app/codec/PayloadHolder.kt keeps one summarizer per context): the summarizer interface, one
// context's summarizer, and its summary, which counts flag evaluations by flag, version and variation.
package events

import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue

interface FlagEventSummarizer {
    fun summarizeEvent(
        timestamp: Long,
        flagKey: String?,
        flagVersion: Int,
        variation: Int,
        value: LDValue?,
        defaultValue: LDValue?,
        context: LDContext,
    )

    fun getAnalyticsEvents(): List<SummaryState>

    fun setAnalyticalEvents(events: List<SummaryState>)

    fun isEmpty(): Boolean
}

class SummaryState(@JvmField val context: LDContext?) {
    /** Evaluation counts keyed "flag:version:variation". */
    @JvmField
    val counters = HashMap<String, Int>()

    @JvmField
    var startDate = 0L

    @JvmField
    var endDate = 0L
}

class ContextSummarizer(@JvmField val context: LDContext) {
    @JvmField
    var summary = SummaryState(context)

    fun summarizeEvent(
        timestamp: Long,
        flagKey: String?,
        flagVersion: Int,
        variation: Int,
        value: LDValue?,
        defaultValue: LDValue?,
        context: LDContext,
    ) {
        val key = "$flagKey:$flagVersion:$variation"
        summary.counters[key] = (summary.counters[key] ?: 0) + 1
        if (summary.startDate == 0L || timestamp < summary.startDate) summary.startDate = timestamp
        if (timestamp > summary.endDate) summary.endDate = timestamp
    }
}
