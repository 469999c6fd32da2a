/*
 * Builds the profile screen's labelled detail rows from one authenticated user. Both row lists are
 * computed once, when the state is constructed, so showing a changed user takes a new
 * ProfileState. The phone row goes through formatAsPhoneNumber, which keeps only the digits and
 * lays them into a fixed template.
 */
package profile

import app.account3.LabeledDetailsRow
import app.checkout.util.formatAddress
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser

data class ProfileState(
   val user: AuthenticatedUser
) {

    /**
     * The name row joins first and last name with one space, so an empty part leaves a stray
     * space.
     */
    val contactRows: List<LabeledDetailsRow> = listOf(
        LabeledDetailsRow(
            iconResId = R.drawable.ic_person_outlined,
            detailLabelRes = R.string.name_label,
            detail = "${user.firstName} ${user.lastName}"
        ),
        LabeledDetailsRow(
            iconResId = R.drawable.ic_phone,
            detailLabelRes = R.string.mobile_number_label,
            detail = user.phone.formatAsPhoneNumber()
        )
    )

    // Address when the user has one, otherwise the region; the anniversary row only when set.
    val locationRows: List<LabeledDetailsRow> = listOfNotNull(
        if (user.hasAddress) {
            LabeledDetailsRow(
                iconResId = R.drawable.ic_house,
                detailLabelRes = R.string.address_label,
                detail = user.formatAddress()
            )
        } else {
            LabeledDetailsRow(
                iconResId = R.drawable.ic_globe,
                detailLabelRes = R.string.region_label,
                detail = user.zipCode
            )
        },
        user.homeAnniversaryMonth.takeIf { it.isNotEmpty() }
            ?.let { month ->
                LabeledDetailsRow(
                    iconResId = R.drawable.ic_gift,
                    detailLabelRes = R.string.home_anniversary_label,
                    detail = month
                )
            }
    )

    override fun toString(): String = "State(user=$user)"
}

// Moved from app/mapping/UiHelpers.kt (left out), where it was UiHelpers.formatPhoneNumber.
fun String.formatAsPhoneNumber(): String {
    val formatInput = this
    val rawNumber = StringBuilder()
    for (char in formatInput) {
        if (Character.isDigit(char)) {
            rawNumber.append(char)
        }
    }
    val digitCharacters = rawNumber.toString()
    // Input with no digits, such as "abc" or "", returns an empty string rather than a lone "(".
    if (digitCharacters.length == 0) {
        return ""
    }
    val output = StringBuilder()
    var charIndex = 0
    var index = 0
    // Literal template characters are written up to the one that follows the last digit, and then
    // the loop stops; digits beyond the tenth are dropped. For example, "555.123.4567" gives
    // "(555) 123-4567", "123" gives "(123)", and "12345" gives "(123) 45-".
    while (index < "(XXX) XXX-XXXX".length) {
        val templateChar = "(XXX) XXX-XXXX"[index]
        if (templateChar == 'X') {
            if (charIndex < digitCharacters.length) {
                output.append(digitCharacters[charIndex])
                charIndex = charIndex + 1
            }
        } else {
            output.append(templateChar)
            if (charIndex >= digitCharacters.length) break
        }
        index++
    }
    return output.toString()
}
