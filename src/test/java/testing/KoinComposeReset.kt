package testing

import androidx.compose.runtime.CompositionLocal
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.mp.KoinPlatform
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test's application starts: Koin's Compose locals keep, once read, the Koin of the
 * first test that read them (a composition local's default is computed once per class loader), and
 * every later test starts its own Koin. Their defaults are made to read the current Koin again.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class KoinComposeReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        reset(LocalKoinScope) { KoinPlatform.getKoin().scopeRegistry.rootScope }
        reset(LocalKoinApplication) { KoinPlatform.getKoin() }
    }

    private fun reset(local: CompositionLocal<*>, value: () -> Any) {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(local)
        holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazy(value))
    }
}
