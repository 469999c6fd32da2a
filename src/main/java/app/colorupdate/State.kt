package app.colorupdate

import detail.DetailData

/**
 * Pairs a timestamp string with the detail data it describes.
 */
data class State(val timeStamp : String, val detailData : DetailData)
