package nativeviews

/** The React Native components the app's Compose screens host by name (com/bumptech/glide/f_2.kt's image loader). */
enum class NativeComponent {
    LOADER_VISUALIZER,
}
