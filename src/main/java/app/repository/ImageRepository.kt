package app.repository

/** The user's photos that the colour tools keep. */
interface ImageRepository {
    /** Forgets the kept photo. */
    fun clear()
}
