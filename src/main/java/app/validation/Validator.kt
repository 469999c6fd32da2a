package app.validation

/** Makes a new instance of what it supplies. */
interface Validator {
    fun create(): Any
}
