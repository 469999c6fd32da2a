package app.resources

/** A resource the app-level module hands out once (CoreDefinitions 19); it holds one value, none at first. */
class MutableResourceHolder {
    var value: Any? = null
}
