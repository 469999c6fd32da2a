// Stand-in for Adyen Checkout's sessions library (not served here): what a session component tells
// the app. Nothing here calls it: the stand-in components never pay.
package com.adyen.checkout.sessions.core

import com.adyen.checkout.components.core.ActionComponentData

interface SessionComponentCallback<T> {
    fun onError(error: Exception)

    /** Whether the app handles an action's details itself (false: the session does). */
    fun onAdditionalDetails(actionComponentData: ActionComponentData): Boolean = false

    /** Whether the app submits the payment itself (false: the session does). */
    fun onSubmit(state: T): Boolean = false
}
