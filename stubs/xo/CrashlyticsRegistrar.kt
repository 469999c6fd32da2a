// Stand-in for Firebase Crashlytics' component registrar (not served here): gives Firebase's registry
// the Crashlytics stand-in xo.b.
package xo

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(Component.builder(b::class.java).factory { b() }.build())
}
