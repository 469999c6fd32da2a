// Bridge for an obfuscated Firebase Messaging name: q_2(0, context, completion, enabled) is the task
// that turns notification delegation on or off (GeneralHelpers.kt's initNotificationDelegation); it
// hands on to FirebaseMessaging's public setNotificationDelegationEnabled and completes [completion].
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class q_2(
    private val kind: Int,
    private val context: Context,
    private val completion: TaskCompletionSource<Void>,
    private val enabled: Boolean,
) : Runnable {
    override fun run() {
        FirebaseMessaging.getInstance().setNotificationDelegationEnabled(enabled)
            .addOnCompleteListener { completion.trySetResult(null) }
    }
}
