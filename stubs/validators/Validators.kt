// Stand-in for the Airship SDK's email and SMS validators (renamed): each runs its check.
package validators

interface TextValidator {
    suspend fun isValid(): Boolean
}

class EmailValidator(private val check: () -> Boolean) : TextValidator {
    override suspend fun isValid() = check()
}

class SmsValidator(private val check: () -> Boolean) : TextValidator {
    override suspend fun isValid() = check()
}

/** A country as an SMS number's region. */
data class RegionCode(val countryCode: String)
