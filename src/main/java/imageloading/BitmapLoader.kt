package imageloading

import photos.PhotoSource

/** Stores a photo taken with the camera as the user's photo (the camera screen's photo source). */
interface BitmapLoader : PhotoSource
