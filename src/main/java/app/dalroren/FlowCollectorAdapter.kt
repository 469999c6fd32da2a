/*
 * Adapts one flow collector to several downstream shapes chosen by an integer. Each emitted value
 * is first cast to the type its case expects. It is then forwarded, dropped, unwrapped or turned
 * into an exception. Nullable cases drop nulls, the string case drops empty strings, and case 8
 * sends a Boolean instead of the list. A value of the wrong type fails the cast and throws rather
 * than being skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dalroren

import app.commerce.UserProfile
import app.permissions.PermissionResult
import app.permissions.PermissionStatus
import recommendations.RecommendationsEntity
import kotlinx.coroutines.flow.FlowCollector
import app.counter.c_2
import app.counter.h0_2
import app.counter.r0_2
import app.counter.y0_2
import app.counter.z0_2

// Forwards values to the delegate; switchId selects how each value is filtered or unwrapped.
class FlowCollectorAdapter(
    private val delegate: FlowCollector<Any?>,
    private val switchId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cases 6 and 7 have no branch, so they fall to else along with any other id. That branch
        // casts to a non-null List and forwards it unchanged.
        when (switchId) {
            // A null entity is skipped; any non-null value is forwarded as is.
            0 ->
                (value as RecommendationsEntity?)?.let { entity ->
                    delegate.emit(entity)
                }
            // Only c_2 reaches the delegate, as its b. r0_2 rethrows its b, and h0_2 or z0_2 end
            // collection with IllegalStateException.
            1 ->
                when (val state = value as y0_2) {
                    is r0_2 ->
                        throw state.b
                    is c_2 ->
                        delegate.emit(state.b)
                    is h0_2, is z0_2 ->
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            // A null value makes this cast throw rather than being dropped.
            2 ->
                if ((value as String).length > 0) {
                    delegate.emit(value)
                }
            // Forwards only the profile's commerceId, skipping both a null profile and a null
            // commerceId.
            3 ->
                (value as UserProfile?)?.commerceId?.let { commerceId ->
                    delegate.emit(commerceId)
                }
            4 ->
                (value as PermissionResult?)?.let { result ->
                    delegate.emit(result)
                }
            // Like cases 0 and 4, nulls are dropped and other values pass through.
            5 ->
                (value as PermissionStatus?)?.let { status ->
                    delegate.emit(status)
                }
            // Whether the list is empty (the saved colours' menu: FavoritesViewModel).
            8 -> delegate.emit((value as List<*>).isEmpty())
            else -> delegate.emit(value as List<*>)
        }
    }
}
