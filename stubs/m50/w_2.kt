package m50

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** Bridge for an obfuscated name: kotlinx.coroutines' SendChannel (c2's g sends without suspending). */
typealias w_2<T> = SendChannel<T>

/** Bridge for an obfuscated name: kotlinx.coroutines' Channel. */
typealias h_2<T> = Channel<T>
