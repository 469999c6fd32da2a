// Bridge for an obfuscated name: m1_2 is CameraX's Observable as the first-commit callers implement it:
// an observer is removed (a) and added with the executor it is told on (b).
package androidx.camera.core.impl

import java.util.concurrent.Executor

interface m1_2 {
    fun a(observer: l1_2?)

    fun b(executor: Executor?, observer: l1_2?)
}
