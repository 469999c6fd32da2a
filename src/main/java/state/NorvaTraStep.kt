package state

/** A state of the app's error display (see ThemeStore). */
open class NorvaTraStep
