// Bridge for an obfuscated name: l1_2 is CameraX's Observable.Observer as the first-commit callers
// implement it: told each new value (a) and each error.
package androidx.camera.core.impl

interface l1_2 {
    fun a(value: Any?)

    fun onError(t: Throwable)
}
