package app.messaging

/** Where the saved colours' screen reports its screen view: resources.ResourceProvider. */
typealias ResourceProvider = resources.ResourceProvider
