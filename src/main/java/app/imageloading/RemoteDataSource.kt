package app.imageloading

import app.image.UserImage
import repository.result.Outcome

/** Reads the user's stored photo. */
interface RemoteDataSource {
    /** The stored photo as a Success (holding null when there is none). */
    fun toResult(): Outcome<UserImage>
}
