// Stand-ins for the LaunchDarkly Android client's per-context event summaries (not served here; the
// served java-sdk-internal keeps its summarizer package-private). app/codec/PayloadHolder.kt keeps one
// summarizer per context; app/serial2/MultiHolder.kt writes the summaries out (it names a summary
// WelcomeUserContinuation, a counter ResolveLoginContinuation). A summary counts evaluations per flag,
// by flag version and variation, with the flag's default and the context kinds that evaluated it.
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

/** Int keys in insertion order, each with one value. */
class IntSparseMap {
    @JvmField
    var keys = IntArray(4)

    @JvmField
    var values = arrayOfNulls<Any?>(4)

    @JvmField
    var size = 0

    fun get(key: Int): Any? {
        for (i in 0 until size) if (keys[i] == key) return values[i]
        return null
    }

    fun put(key: Int, value: Any?) {
        for (i in 0 until size) if (keys[i] == key) {
            values[i] = value
            return
        }
        if (size == keys.size) {
            keys = keys.copyOf(size * 2)
            values = values.copyOf(size * 2)
        }
        keys[size] = key
        values[size] = value
        size++
    }
}

/** How often one flag value was served. */
class ResolveLoginContinuation(@JvmField val value: LDValue?) {
    @JvmField
    var count = 0L
}

/** One flag's counts: versions to variations to counters. */
class FlagCounters(@JvmField val defaultValue: LDValue?) {
    @JvmField
    val versions = IntSparseMap()

    @JvmField
    val contextKinds = HashSet<String>()
}

class SummaryState(@JvmField val context: LDContext?) {
    @JvmField
    val counters = HashMap<String, FlagCounters>()

    @JvmField
    var startDate = 0L

    @JvmField
    var endDate = 0L
}

typealias WelcomeUserContinuation = SummaryState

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
        val flag = summary.counters.getOrPut(flagKey.orEmpty()) { FlagCounters(defaultValue) }
        if (context.isMultiple) {
            for (i in 0 until context.individualContextCount) flag.contextKinds.add(context.getIndividualContext(i).kind.toString())
        } else {
            flag.contextKinds.add(context.kind.toString())
        }
        val variations = flag.versions.get(flagVersion) as IntSparseMap?
            ?: IntSparseMap().also { flag.versions.put(flagVersion, it) }
        val counter = variations.get(variation) as ResolveLoginContinuation?
            ?: ResolveLoginContinuation(value).also { variations.put(variation, it) }
        counter.count++
        if (summary.startDate == 0L || timestamp < summary.startDate) summary.startDate = timestamp
        if (timestamp > summary.endDate) summary.endDate = timestamp
    }
}
