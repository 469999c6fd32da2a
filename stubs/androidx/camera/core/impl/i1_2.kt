// Bridge for an obfuscated CameraX name (app/codec/PayloadHolder.kt, app/serial2/MultiHolder.kt,
// app/internal/DelegatingHolder.kt): camera-core's MutableOptionsBundle, with its short member names:
// k creates an empty one, d reads an option (IllegalArgumentException when unset), o inserts one.
package androidx.camera.core.impl

class i1_2 private constructor(private val bundle: MutableOptionsBundle) : MutableConfig by bundle {
    fun <T> d(option: Config.Option<T>): T? = bundle.retrieveOption(option)

    fun <T> o(option: Config.Option<T>, value: T) = bundle.insertOption(option, value)

    companion object {
        @JvmStatic
        fun k(): i1_2 = i1_2(MutableOptionsBundle.create())
    }
}
