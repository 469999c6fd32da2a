// Bridge for an obfuscated CameraX name (app/codec/PayloadHolder.kt, app/serial2/MultiHolder.kt,
// app/internal/DelegatingHolder.kt): camera-core's OptionsBundle; h copies a config into one.
package androidx.camera.core.impl

object o1_2 {
    @JvmStatic
    fun h(config: Config): OptionsBundle = OptionsBundle.from(config)
}
