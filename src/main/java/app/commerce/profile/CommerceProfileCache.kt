package app.commerce.profile

import kotlinx.coroutines.flow.MutableStateFlow

/** The Paint Perks account number of the signed-in user, once known (null when not known). */
interface CommerceProfileCache {
    val cachedAccountNumber: MutableStateFlow<String?>
}
