package app.visualizer.model

import app.dalroren.VisualizerImage

/** Where a visualizer image comes from: a stock scene, base64 data, a file on the phone, or a URL. */
enum class ImageSourceType { Stock, Base64, File, Url }

/** The paint colour the visualizer paints with: the first commit's BridgeColor (its compiled callers name it so). */
typealias VisualizerColor = app.dalroren.BridgeColor

/** One image of the visualizer with the colour painted on it. */
data class VisualizerLayer(val image: VisualizerImage, val color: VisualizerColor)
