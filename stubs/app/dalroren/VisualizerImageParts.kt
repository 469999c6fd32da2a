// Bridge: com/bumptech/glide/d_2.kt's visualizer view (a) reads its images as another form of
// VisualizerImage than the first commit's (kind and data): source (its kind and value), the painted
// segments, the selected segment and the colour. A VisualizerImage is its own source and holds no
// segments, selection or colour (a VisualizerScene carries those).
package app.dalroren

val VisualizerImage.source: VisualizerImage get() = this
val VisualizerImage.value: String get() = data
val VisualizerImage.segments: List<SceneSegment> get() = emptyList()
val VisualizerImage.selectedSegmentId: String? get() = null
val VisualizerImage.color: BridgeColor? get() = null

/** The colour's packed Compose value. */
val BridgeColor.value: ULong get() = color.value
