package mapper

import app.commerce.UserProfile
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import com.evdarex.diy.service.authentication.domain.SWAccount

/** The Gigya account as the app's user: profile fields, app data and the tips subscription. */
fun SWAccount.toAuthenticatedUser(): AuthenticatedUser {
    val profile = profile
    return AuthenticatedUser(
        uid = uid.orEmpty(),
        firstName = profile?.firstName.orEmpty(),
        lastName = profile?.lastName.orEmpty(),
        email = profile?.email.orEmpty(),
        phone = data.mobileNumber,
        line1 = profile?.address.orEmpty(),
        line2 = data.addressLine2,
        city = profile?.city.orEmpty(),
        state = profile?.state.orEmpty(),
        zipCode = profile?.zip.orEmpty(),
        country = profile?.country.orEmpty(),
        accountType = data.personaType,
        homeAnniversaryMonth = data.home.anniversaryMonth,
        isSubscribed = subscriptions.TAG_SW.tips.email.isSubscribed,
        isEmailVerified = isVerified,
        isRegistered = isRegistered,
    )
}

fun UserProfile.toAuthenticatedUser(): AuthenticatedUser = AuthenticatedUser(
    uid = uid,
    firstName = firstName,
    lastName = lastName,
    email = email,
    phone = phone,
    line1 = line1,
    line2 = line2,
    city = city,
    state = state,
    zipCode = zipCode,
    country = country,
    accountType = accountType,
    homeAnniversaryMonth = homeAnniversaryMonth,
    isSubscribed = isSubscribed,
    // Only a ready user is kept on the device, so a kept profile is registered and verified.
    isEmailVerified = true,
    isRegistered = true,
)

/** The user as the profile kept on the device; the commerce id is not known here. */
fun AuthenticatedUser.toUserProfile(): UserProfile = UserProfile(
    uid = uid,
    firstName = firstName,
    lastName = lastName,
    email = email,
    phone = phone,
    line1 = line1,
    line2 = line2,
    city = city,
    state = state,
    zipCode = zipCode,
    country = country,
    accountType = accountType,
    homeAnniversaryMonth = homeAnniversaryMonth,
    isSubscribed = isSubscribed,
)
