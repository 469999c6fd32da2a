// Stand-in for the Airship SDK (not served here): the log messages of app/utils/CommonUtilsKt.kt's
// experiment parse under their obfuscated names, each a message function as UALog takes it: g_2 by
// its case alone, f_2 with the JSON it is about.
package g20

class g_2(private val case: Int) : () -> String {
    override fun invoke(): String = when (case) {
        11 -> "Experiment definition has no valid experiment_type"
        12 -> "Experiment definition has no valid type"
        else -> "Experiment parse error $case"
    }
}

class f_2(private val case: Int, private val json: Any?) : () -> String {
    override fun invoke(): String = when (case) {
        3 -> "Failed to parse experiment: $json"
        4 -> "Failed to parse the dates of experiment: $json"
        5 -> "Failed to parse message exclusion: $json"
        else -> "Experiment parse error $case: $json"
    }
}
