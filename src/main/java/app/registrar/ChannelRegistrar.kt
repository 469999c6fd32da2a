package app.registrar

/** Holds the id of the channel it registered. */
class ChannelRegistrar(@JvmField val channel: String)
