package photos

/** The user's photo as the colour tools' landing screen sees it: one it can forget. */
interface PhotoRepository {
    fun clear()
}
