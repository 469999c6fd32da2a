package m2

/** Stand-in for a renamed Compose runtime internal: a state object that says whether it was read by the given reader kinds (d). */
interface u_2 {
    fun d(readerKind: Int): Boolean
}
