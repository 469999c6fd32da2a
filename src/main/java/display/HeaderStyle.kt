package display

/** How a screen's header sets its title: on the screen's background, or over a photo. */
enum class HeaderStyle { Plain, OverImage }
