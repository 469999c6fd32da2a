// Bridge for obfuscated names: coil's SubcomposeAsyncImageScope (r_2) and AsyncImagePainter's load
// states (c_2 Empty, e_2 Loading, f_2 Success, d_2 Error).
package r8

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

typealias r_2 = SubcomposeAsyncImageScope
typealias c_2 = AsyncImagePainter.State.Empty
typealias e_2 = AsyncImagePainter.State.Loading
typealias f_2 = AsyncImagePainter.State.Success
typealias d_2 = AsyncImagePainter.State.Error
