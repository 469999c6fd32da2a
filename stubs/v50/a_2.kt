// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): kotlinx.serialization's KSerializer.
package v50

typealias a_2 = kotlinx.serialization.KSerializer<*>
