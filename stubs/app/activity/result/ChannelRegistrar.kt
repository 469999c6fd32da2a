// The channel registrar (stubs/app/registrar/ChannelRegistrar.kt) under the name the channel observer uses.
package app.activity.result

typealias ChannelRegistrar = app.registrar.ChannelRegistrar
