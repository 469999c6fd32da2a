package app.form

/** A form event that carries the form's data (SuspendMapper cases 4 and 6 pass it on). */
data class FormDataEvent<T>(val data: T) : FormEvent()
