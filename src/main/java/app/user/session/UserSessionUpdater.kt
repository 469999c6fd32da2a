/*
 * Reads and writes the signed-in flag on the profile repository. A runtime failure becomes a false
 * answer when reading, or a logged error when writing, and does not propagate.
 */
package app.user.session

import app.events.EventRegistry
import app.profile.ProfileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserSessionUpdater(val userRepository: ProfileRepository) : UserSessionHandler {

    /**
     * Returns true if we really know user is signed in. In any other case false is returned,
     * for example on error.
     */
    override suspend fun checkSignedIn(): Boolean {
        // Any RuntimeException becomes false, so callers cannot tell "signed out" from "check
        // failed".
        return try {
            userRepository.isSignedIn()
        } catch (runtimeException: RuntimeException) {
            false
        }
    }

    override suspend fun updateUserRepo(signedIn: Boolean) {
        try {
            val repository = userRepository
            withContext(Dispatchers.IO) {
                repository.setSignedIn(signedIn)
            }
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (runtimeException: RuntimeException) {
            val logger = EventRegistry.eventBus
            logger.tag(this::class.java.simpleName)
            logger.logError(runtimeException, "failed to update user repo")
        }
    }
}
