// Airship's channel listener stand-in (stubs/sync) under the name the channel observer uses.
package app.channels

typealias ChannelListener = sync.ChannelCreatedListener
