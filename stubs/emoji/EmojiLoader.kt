// Bridge for a renamed library name (app/core2/ServiceHelper.kt): androidx emoji2's EmojiCompat.
package emoji

typealias EmojiLoader = androidx.emoji2.text.EmojiCompat
