package app.visualizer.model

import androidx.compose.ui.graphics.Color
import app.dalroren.VisualizerImage

/** Where a visualizer image comes from: a stock scene, base64 data, a file on the phone, or a URL. */
enum class ImageSourceType { Stock, Base64, File, Url }

/** The paint colour the visualizer paints with. */
data class VisualizerColor(val identifier: String, val name: String, val colorNumber: String, val color: Color, val isDark: Boolean)

/** One image of the visualizer with the colour painted on it. */
data class VisualizerLayer(val image: VisualizerImage, val color: VisualizerColor)
