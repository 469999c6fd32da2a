package app.featureflags

import coil3.ImageLoader

/** Hands out the image loader that the colour images load through. */
interface ImageLoaderProvider {
    fun imageLoader(): ImageLoader
}
