// Bridge for a renamed Firebase measurement name: the keys of the measurement flags made so far
// (app.measurement.ConfigKeys), which app/util5/AppUtils.kt's flag reads take first.
package flags

import app.measurement.ConfigKeys

object FlagDefinitions {
    val all: List<String> get() = ConfigKeys.keys
}
