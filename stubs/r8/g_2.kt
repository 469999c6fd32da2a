// Bridge for an obfuscated name: r8.g_2 is coil's AsyncImagePainter.State, an image's load state.
package r8

typealias g_2 = coil3.compose.AsyncImagePainter.State
