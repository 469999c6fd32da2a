package params

/** The parameters of accounts.setAccountInfo for an account still being registered. */
fun accountInfoParams(regToken: String): Map<String, Any> = mapOf("regToken" to regToken)
