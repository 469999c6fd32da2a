package topbar

/** The navigation icon of a screen's top bar: a back arrow or a close cross. */
enum class TopBarStyle {
    Standard,
    Close,
}
