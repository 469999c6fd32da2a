package reactviews

/** The native applets' views that a screen hosts (com.facebook.imagepipeline.nativecode.b's d). */
enum class ReactViewType { VISUALIZER }
