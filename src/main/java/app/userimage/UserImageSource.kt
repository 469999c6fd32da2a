package app.userimage

import app.repository.ImageRepository
import photos.PhotoRepository

/** Where the user's photo for the colour tools is kept (one photo at a time). */
interface UserImageSource : ImageRepository, PhotoRepository, app.image.SelectedImageRepository {
    /** Forgets the photo: its stored path, its file and the photo in memory. */
    override fun clear()
}
