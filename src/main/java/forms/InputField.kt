package forms

/** The form field that CoroutineLambda's sign-in, reset and change-password blocks read and mark. */
typealias InputField = app.forminput.CeInputModel
