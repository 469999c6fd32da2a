package profile

import app.account3.LabeledDetailsRow
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser

/**
 * Rows are built once at construction, so a changed user needs a new state; copy() recomputes
 * them.
 */
data class ProfileState(
   val user: AuthenticatedUser
) {

    /**
     * The name joins first and last with one space, so an empty last name leaves a trailing space,
     * as "Ann ".
     */
    val contactRows: List<LabeledDetailsRow> = listOf(
        LabeledDetailsRow(
            iconRes = R.drawable.ic_person_outlined,
            labelResId = R.string.name_label,
            detail = "${user.firstName} ${user.lastName}"
        ),
        LabeledDetailsRow(
            iconRes = R.drawable.ic_phone,
            labelResId = R.string.mobile_number_label,
            detail = user.phone.formatAsPhoneNumber()
        )
    )

    // Address when the user has one, otherwise the region; the anniversary row only when set.
    val locationRows: List<LabeledDetailsRow> = listOfNotNull(
        if (user.hasAddress) {
            LabeledDetailsRow(
                iconRes = R.drawable.ic_house,
                labelResId = R.string.address_label,
                detail = user.formatAddress()
            )
        } else {
            LabeledDetailsRow(
                iconRes = R.drawable.ic_globe,
                labelResId = R.string.region_label,
                detail = user.zipCode
            )
        },
        user.homeAnniversaryMonth.takeIf { it.isNotEmpty() }
            ?.let { month ->
                LabeledDetailsRow(
                    iconRes = R.drawable.ic_gift,
                    labelResId = R.string.home_anniversary_label,
                    detail = month
                )
            }
    )

    /**
     * Only the user is printed, since both row lists derive from it.
     */
    override fun toString(): String = "State(user=$user)"
}
