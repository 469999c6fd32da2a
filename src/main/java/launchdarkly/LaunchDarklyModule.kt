package launchdarkly

import app.featureflags.VisualizerDependencies
import com.launchdarkly.sdk.android.LDClient

/** The app's LaunchDarkly client, created on first read (VisualizerDependencies holds it). */
class LaunchDarklyModule(private val dependencies: VisualizerDependencies) {
    val client: LDClient
        get() = dependencies.viewModel.value as LDClient
}
