// Bridge for renamed library names: okio's FileSystem and Path.
package files

import okio.FileSystem
import okio.Path
import okio.Sink

typealias FileStore = FileSystem
typealias FilePath = Path

/** okio's sink(path, mustCreate), under the name the callers use. */
fun FileSystem.openSink(path: Path, mustCreate: Boolean): Sink = sink(path, mustCreate)
