package messaging

/** Hands the device's current push token to Airship's push manager (the token source is handed in). */
class PushRegistrar(
    private val push: com.urbanairship.push.PushManager,
    private val currentToken: suspend () -> String?,
) {
    suspend fun update() {
        currentToken()?.let { push.onTokenChanged(it) }
    }
}

class PushManager(val registrar: PushRegistrar)
