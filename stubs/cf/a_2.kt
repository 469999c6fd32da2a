// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): kotlinx.serialization's SerializersModule.
package cf

typealias a_2 = kotlinx.serialization.modules.SerializersModule
