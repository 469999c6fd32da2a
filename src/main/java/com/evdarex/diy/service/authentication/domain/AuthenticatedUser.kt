/*
 * Holds a signed-in account's profile as strings and flags, each defaulting to empty or false, and
 * derives readiness checks from them. It also serves as ScreenInfo and ItemInfo by mapping those
 * properties onto profile fields, for example title to the zip code and label to the first name.
 */
package com.evdarex.diy.service.authentication.domain

data class AuthenticatedUser(
	val uid: String = "",
	val firstName: String = "",
	val lastName: String = "",
	val email: String = "",
	val phone: String = "",
	val line1: String = "",
	val line2: String = "",
	val city: String = "",
	override val state: String = "",
	val zipCode: String = "",
	val country: String = "",
	val accountType: String = "",
	val homeAnniversaryMonth: String = "",
	val isSubscribed: Boolean = false,
	val isEmailVerified: Boolean = false,
	val isRegistered: Boolean = false,
):
	app.experience.ScreenInfo, app.experience.ItemInfo {

	/**
	 * Address lines, city and state are not required here; only these six fields must be
	 * non-empty.
	 */
	val hasRequiredFields = accountType.isNotEmpty() &&
							firstName.isNotEmpty() &&
							lastName.isNotEmpty() &&
							phone.isNotEmpty() &&
							zipCode.isNotEmpty() &&
							country.isNotEmpty()

	/**
	 * Example: a registered user with a verified email but a blank phone is not ready.
	 */
	val isReady = isRegistered && isEmailVerified && hasRequiredFields

	/**
	 * True if any one street, city or state part is non-empty; zip code and country do not count.
	 */
	val hasAddress = line1.isNotEmpty() ||
					 line2.isNotEmpty() ||
					 city.isNotEmpty() ||
					 state.isNotEmpty()

	override val title: String
		get() = zipCode

	override val subtitle: String
		get() = city

	override val description: String
		get() = line2

	override val url: String
		get() = country

	override val identifier: String
		get() = line1

	override val label: String
		get() = firstName

	override val tag: String?
		get() = email

	override val key: String
		get() = lastName
}
