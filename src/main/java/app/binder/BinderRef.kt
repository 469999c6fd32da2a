package app.binder

/** The remote service that a settings holder of kind 23 sends its settings to. */
class BinderRef
