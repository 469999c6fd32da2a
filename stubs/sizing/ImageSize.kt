// Bridge for a renamed library name (app/serial2/MultiHolder.kt): Coil's image size.
package sizing

typealias ImageSize = coil3.size.Size
