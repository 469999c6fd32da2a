package app.compose2

/** Told when what it follows is reset and when it is cleared. */
interface ResetListener {
    fun onReset()

    fun onClear()
}
