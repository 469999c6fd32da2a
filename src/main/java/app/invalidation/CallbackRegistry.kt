/*
 * Drops a client's entry from the service's client-name map when the process behind its registered
 * callback dies, using the registration cookie as the client id.
 */
@file:OptIn(androidx.room.ExperimentalRoomApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invalidation

import android.os.IInterface
import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class CallbackRegistry(
  val service: MultiInstanceInvalidationService
) : RemoteCallbackList<IInterface>() {
  override fun onCallbackDied(
    registeredCallback: IInterface,
    cookie: Any
  ) {
    service.clientNames.remove(cookie as Int)
  }
}
