package model

/*
 * What the app sends with the React gadgets' events. The callers pass, after the values, the mask
 * of those left at their defaults (as ScreenViewParams' Java form takes it).
 */

data class ImageDataPayload(val image: String) {
    constructor(image: String, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(image)
}

data class ActiveColorPayload(val activeColor: ColorInfo) {
    constructor(activeColor: ColorInfo, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(activeColor)
}

data class ResizePayload(val width: Int, val height: Int)

data class SelectedColorPayload(val activeColor: ColorInfo?, val tintingData: GadgetsState, val mask: String, val gadgetId: String) {
    constructor(activeColor: ColorInfo?, tintingData: GadgetsState, mask: String, gadgetId: String, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(activeColor, tintingData, mask, gadgetId)
}
