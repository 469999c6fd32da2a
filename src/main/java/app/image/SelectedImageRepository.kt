package app.image

/** The photo the user chose for the colour tools, if any. */
interface SelectedImageRepository {
    fun getSelectedImage(): UserImage?
}
