package app.core

/** An event a view's work reports when it starts, stops or fails. */
class AppEvent
