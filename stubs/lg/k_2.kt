// Stand-in for the Airship SDK (com.urbanairship, not served here) under its obfuscated name: the
// runtime Airship.m() gives, as app/account/SwitchFunction.kt reads it: a the application, b the app's
// deep-link navigator (av.a_2) once the app's Koin graph holds one, n the deep-link handlers the app
// registered, r() the platform source (c() the platform), e() the options Airship took off with.
package lg

import android.content.Context
import com.urbanairship.Airship
import com.urbanairship.AirshipConfigOptions
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

class k_2(@JvmField val a: Context) {
    val b: Any? get() = GlobalContext.getOrNull()?.getOrNull<av.a_2>()

    @JvmField
    val n: n50.j1_2<List<i10.c_2>> = n50.j1_2(MutableStateFlow(emptyList()))

    fun r(): PlatformSource = PlatformSource

    fun e(): AirshipConfigOptions = checkNotNull(Airship.configOptions) { "Airship has not taken off." }

    object PlatformSource {
        fun c(): platforms.Platform = Airship.f()
    }
}
