package app.registrar

/** Registers a channel; [channel] is its identifier. */
class ChannelRegistrar(@JvmField val channel: String)
