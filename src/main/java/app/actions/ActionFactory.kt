package app.actions

import app.featureflags.VisualizerDependencies
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig

/**
 * Deferred builders handed to lazy holders; kind selects what is built from captured. Kind 16 starts
 * the LaunchDarkly client for the VisualizerDependencies' application, as an anonymous user.
 */
class ActionFactory(private val kind: Int, private val captured: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> {
            val deps = captured as VisualizerDependencies
            val config = LDConfig.Builder().mobileKey(MOBILE_KEY).build()
            LDClient.init(deps.application, config, LDContext.builder("anonymous-user").anonymous(true).build(), 0)
        }
        else -> throw IllegalArgumentException("no deferred builder of kind $kind")
    }

    companion object {
        const val MOBILE_KEY = "YOUR_LAUNCHDARKLY_MOBILE_KEY"
    }
}
