// Stand-in for an obfuscated CameraX name (androidx.camera.core.impl.c_2, in no artifact) that
// androidx/camera/core/impl/n1_2.kt case 0 orders: an entry ordered by its key a.
package androidx.camera.core.impl

class c_2(@JvmField val a: Int)
