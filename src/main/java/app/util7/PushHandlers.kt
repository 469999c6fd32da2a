package app.util7

import android.content.Context
import com.google.firebase.messaging.h
import com.urbanairship.Airship
import com.urbanairship.Autopilot
import com.urbanairship.push.PushMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun dispatchPushMessage(context: Context, remoteMessage: com.google.firebase.messaging.s_2) {
    val message = PushMessage(remoteMessage.h())
    // runBlocking holds the calling thread until the block finishes.
    runBlocking { Airship.push.processPush(context, message) }
}

fun handleDeepLink(context: Context, deepLink: String) {
    Autopilot.a.h(context)
    if (!Airship.j() && !Airship.l()) {
        return
    }
    Airship.i.launch { Airship.push.onTokenChanged(deepLink) }
}
