package offsets

/** The vertical offset read from an animated Dp state (com/bumptech/glide/f_2.kt's image column): LayerOffsetLambda's variant 1. */
typealias AnimatedOffset = app.ui.util3.LayerOffsetLambda
