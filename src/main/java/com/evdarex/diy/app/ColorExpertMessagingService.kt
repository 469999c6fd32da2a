/*
 * Receives Firebase push messages and new registration tokens, and forwards each with the
 * application context to top-level helpers.
 */
package com.evdarex.diy.app

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.util7.dispatchPushMessage
import app.util7.handleDeepLink

class ColorExpertMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        dispatchPushMessage(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        // The helper receives the refreshed token string itself.
        handleDeepLink(applicationContext, token)
    }
}
