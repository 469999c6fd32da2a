/*
 * Serves the binder side of multi-instance invalidation through three transaction codes: a remote
 * client registers a callback under a name and receives an integer id (code 1), unregisters by id
 * (code 2), or broadcasts changed table names (code 3). Each path touches the service's
 * callbackList and clientNames while holding the lock on callbackList, so the id map and the
 * callback list change together. A broadcast reaches every other registered callback whose client
 * name equals the sender's, never the sender itself.
 */
package app.invalidation

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import androidx.room.MultiInstanceInvalidationService

class InvalidationBinder(
        val service: MultiInstanceInvalidationService): InvalidationService, Binder() {
    init {
        // Registers this object under its descriptor, so queryLocalInterface on this binder
        // returns it directly to callers in the same process.
        attachInterface(this, InvalidationService.DESCRIPTOR)
    }

    override fun asBinder(): IBinder {
        return this
    }

    override fun broadcastInvalidation(clientId: Int, tables: Array<String>) {
        val hostService = service
        synchronized(hostService.callbackList) {
            // An unknown sender id returns before beginBroadcast, so no one is notified and no
            // broadcast is left open.
            val clientName = hostService.clientNames.get(clientId) ?: return
            var i = 0
            // RemoteCallbackList allows one broadcast at a time; the finally block pairs
            // finishBroadcast with this call even if a callback throws something other than
            // RemoteException.
            val registerCount = hostService.callbackList.beginBroadcast()
            try {
                while (i < registerCount) {
                    // The cookie is the id stored when the callback was registered under code 1.
                    val targetClientId = hostService.callbackList.getBroadcastCookie(i) as Int
                    val targetClientName = hostService.clientNames.get(targetClientId) as String?
                    if (clientId != targetClientId && clientName == targetClientName) {
                        try {
                            (hostService.callbackList.getBroadcastItem(i) as InvalidationCallback).onInvalidation(
                                    tables)
                        } catch (e: RemoteException) {
                            // The process could have died in the meantime.
                        }
                    }
                    i++
                }
            } finally {
                hostService.callbackList.finishBroadcast()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun onTransact(
            code: Int,
            data: Parcel,
            reply: Parcel,
            flags: Int
    ): Boolean {
        // User transaction codes must carry this interface's token.
        val descriptor = InvalidationService.DESCRIPTOR
        // enforceInterface throws SecurityException when the token does not match, which ends the
        // transaction.
        if (code in 1..0x00FFFFFF) {
            data.enforceInterface(descriptor)
        }
        // INTERFACE_TRANSACTION lies outside the checked range and is answered with the descriptor
        // alone.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor)
            return true
        } else {
            when (code) {
                2 -> {
                    val callback = data.readStrongBinder()
                    var callbackLocal: InvalidationCallback? = null
                    if (callback != null) {
                        // A binder from this process yields the local callback object, and a
                        // remote one is wrapped in CallbackProxy; a null binder leaves the
                        // callback null.
                        val callback1 = callback.queryLocalInterface(
                                InvalidationCallback.DESCRIPTOR)
                        callbackLocal = if (callback1 != null && callback1 is
                                        InvalidationCallback) {
                            callback1
                        } else {
                            CallbackProxy().apply { remote = callback }
                        }
                    }

                    // Fields are read in the order the caller wrote them: callback binder first,
                    // then client id.
                    val clientId = data.readInt()
                    synchronized(service.callbackList) {
                        service.callbackList.unregister(callbackLocal)
                        service.clientNames.remove(clientId)
                    }
                    reply.writeNoException()
                    return true
                }
                1 -> {
                    val callback = data.readStrongBinder()
                    var callbackLocal: InvalidationCallback? = null
                    if (callback != null) {
                        val callback1 = callback.queryLocalInterface(
                                InvalidationCallback.DESCRIPTOR)
                        callbackLocal = if (callback1 != null && callback1 is
                                        InvalidationCallback) {
                            callback1
                        } else {
                            CallbackProxy().apply { remote = callback }
                        }
                    }
                    var result = 0
                    val clientName = data.readString()
                    if (clientName != null) {
                        synchronized(service.callbackList) {
                            // The id is taken before registering; if register returns false, the
                            // decrement below hands the same id out again, e.g. maxClientId 4
                            // tries 5 and falls back to 4.
                            val newClientId = ++service.maxClientId
                            if (service.callbackList.register(callbackLocal, newClientId)) {
                                service.clientNames[newClientId] = clientName
                                result = newClientId
                            } else {
                                service.maxClientId--
                            }
                        }
                    }
                    reply.writeNoException()
                    // 0 is written when the client name is null or registration fails.
                    reply.writeInt(result)
                    return true
                }
                3 -> {
                    // No reply is written for a broadcast; a null table array fails the !! check
                    // with NullPointerException.
                    broadcastInvalidation(data.readInt(), data.createStringArray()!!)
                    return true
                }
                else -> {
                    return super.onTransact(code, data, reply, flags)
                }
            }
        }
    }
}
