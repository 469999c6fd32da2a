package app.forminput

/** A form's input models taken together: valid when every field the form needs is valid. */
interface ProfileFormData {
    val isValid: Boolean
}
