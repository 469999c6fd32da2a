/*
 * Holds the enrollment form's email, order number, first name and checkbox, plus the screen being
 * shown; toString prints every field.
 */
package app.enrollment

data class EnrollmentState2(
    val email: String,
    val orderNumber: String,
    val firstName: String,
    val checkboxState: Boolean,
    val screenType: EnrollmentState,
) {
    override fun toString(): String =
        "State(email=$email, orderNumber=$orderNumber, firstName=$firstName, checkboxState=$checkboxState, screenType=$screenType)"
}
