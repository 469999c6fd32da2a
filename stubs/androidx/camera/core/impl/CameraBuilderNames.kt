// Bridges for obfuscated CameraX names (app/codec/PayloadHolder.kt, app/serial2/MultiHolder.kt):
// camera-core's MutableConfig (h1_2), PreviewConfig (p1_2), UseCaseConfig (p2_2), and a use case
// config builder (o2_2) by its short member names: i gives its mutable config, n the built config.
package androidx.camera.core.impl

typealias h1_2 = MutableConfig

typealias p1_2 = PreviewConfig

typealias p2_2 = UseCaseConfig<*>

interface o2_2 {
    fun i(): h1_2

    fun n(): p2_2
}
