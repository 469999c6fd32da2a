package ui

/** A form's main action (its submit button). */
fun interface PrimaryAction {
    fun run()
}

/** A form's other action (its secondary button). */
fun interface SecondaryAction {
    fun execute()
}
