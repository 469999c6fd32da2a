package network

/**
 * Takes a view's listener off once the flow of its events closes: the first commit's
 * app/images/ActionDispatcher.kt, whose kinds 9 (clicks) and 10 (scores) do it.
 */
typealias ListenerRemover = app.images.ActionDispatcher
