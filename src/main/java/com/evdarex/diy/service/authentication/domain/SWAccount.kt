/*
 * Extends the Gigya account model with serializable profile data and subscriptions, each
 * defaulting to a freshly constructed instance.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.serialization.Serializable

@Serializable
data class SWAccount(
    val data: AccountData = AccountData(),
    val subscriptions: Subscriptions = Subscriptions()
) : GigyaAccount()
