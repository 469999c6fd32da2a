// The Airship channel registrar stand-in (stubs/channel/ChannelRegistrar.kt) under the name the channel observer uses.
package app.activity.result

typealias ChannelRegistrar = channel.ChannelRegistrar
