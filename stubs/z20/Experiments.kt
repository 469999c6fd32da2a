// Stand-in for the Airship SDK's experiments (com.urbanairship, not served here) under their
// obfuscated names, as app/utils/CommonUtilsKt.kt's parseExperiment builds them: i_2 an experiment
// type and m a type (each a non-blank name, null for a blank one), k_2 a message exclusion (its
// message-type and campaign predicates), a_2 the experiment. Airship's evaluation is not rebuilt.
package z20

import com.urbanairship.json.JsonMap

class i_2(val name: String) {
    companion object {
        @JvmStatic
        fun a(name: String): i_2? = if (name.isBlank()) null else i_2(name)
    }
}

class m(val name: String) {
    companion object {
        @JvmStatic
        fun a(name: String): m? = if (name.isBlank()) null else m(name)
    }
}

data class k_2(val messageType: v30.f_2?, val campaigns: v30.f_2?)

data class a_2(
    val id: String,
    val experimentType: i_2,
    val type: m,
    val created: Long,
    val lastUpdated: Long,
    val reportingMetadata: JsonMap?,
    val audienceSelector: JsonMap?,
    val compoundAudience: b?,
    val exclusions: List<k_2>,
    val timeCriteria: o_2?,
)
