// Bridge for a renamed library name: kotlinx.coroutines' ProducerScope (a callbackFlow's channel).
package channels

typealias ProducerChannel = kotlinx.coroutines.channels.ProducerScope<Any?>
