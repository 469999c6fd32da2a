package repository

import app.commerce.profile.CommerceProfileCache
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the account number while the app runs. */
class InMemoryCommerceProfileCache : CommerceProfileCache {
    override val cachedAccountNumber = MutableStateFlow<String?>(null)
}
