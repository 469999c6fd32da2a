/*
 * Clears the stored user image, then resets the experience to UnknownExperience. Any failure along
 * the way is reported as Failure.
 */
package app.imageloading

import app.checkout.payment.CheckoutSession
import app.experience.UnknownExperience
import app.experience.ExperienceStore as InteractionType
import app.userimage.ClearUserImageCoroutine
import app.userimage.UserImageRepository
import app.userimage.UserImageSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.result.Failure
import repository.result.Success
import repository.result.results

class SourceFetcher(private val source: UserImageSource, private val listener: InteractionType) : CheckoutSession {
    override suspend fun fetchSource(): results =
        try {
            val d = source as UserImageRepository

            // The repository is cleared first, then the IO-side clear runs, so the listener is
            // only updated after both succeed.
            d.clear()
            withContext(context = Dispatchers.IO) { ClearUserImageCoroutine() }
            listener.updateExperience(UnknownExperience)
            Success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates, while other exceptions become Failure and leave
            // the experience unchanged.
            throw e
        } catch (e: Exception) {
            Failure(e)
        }
}
