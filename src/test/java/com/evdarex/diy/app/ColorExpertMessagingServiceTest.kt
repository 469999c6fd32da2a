/*
 * Starts the manifest's messaging service under Robolectric and checks that a received push and a
 * new token both reach Airship. Koin is stopped after the test so the next test's application
 * start can build it again.
 */
package com.evdarex.diy.app

import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.Airship
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorExpertMessagingServiceTest {
    @After
    fun tearDown() = stopKoin()

    /** The manifest's messaging service hands pushes and tokens to Airship, which the autopilot starts. */
    @Test
    fun pushMessagesAndNewTokensReachAirship() {
        val service = Robolectric.setupService(ColorExpertMessagingService::class.java)

        // The alert is sent under Airship's own push data key, then read back as the alert of the
        // last message Airship received.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").addData("com.urbanairship.push.ALERT", "New colours").build())
        assertTrue(Airship.l())
        assertEquals("YOUR_AIRSHIP_APP_KEY", Airship.configOptions?.appKey)
        assertEquals("New colours", Airship.push.receivedMessages.last().alert)

        service.onNewToken("token-1")
        // Joins the child jobs still running there before reading the token, so the check does not
        // race the handoff that onNewToken starts.
        runBlocking { Airship.i.coroutineContext[Job]!!.children.toList().joinAll() }
        assertEquals("token-1", Airship.push.pushToken)
    }
}
