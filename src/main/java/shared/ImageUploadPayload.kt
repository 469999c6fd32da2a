package shared

import model.ColorInfo

/** The photo the app hands the React gadgets to tint, with the colour to apply first. */
data class ImageUploadPayload(val image: String, val colorToApply: ColorInfo?, val gadgetId: String) {
    constructor(image: String, colorToApply: ColorInfo?, gadgetId: String, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(image, colorToApply, gadgetId)
}
