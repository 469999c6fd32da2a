// Stand-in for a renamed library event type, written from app/holder/TaggedHolder.kt's casts.
package app.core

/** An event a view's work reports when it starts, stops or fails. */
class AppEvent
