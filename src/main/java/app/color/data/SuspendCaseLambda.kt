/*
 * Dispatches on kind to one of eight bodies, and each branch casts target to the type it needs, so
 * pairing a kind with the wrong target throws ClassCastException. Kind 0 runs a task built on the
 * ColorDataRefresh repository on the IO dispatcher. Kind 4 suspends until a ContactManager state
 * matches a predicate and returns that status's value. Kind 5 removes migrated preference keys,
 * and branches that produce nothing return Unit.
 */
package app.color.data

import app.checkout.payment.StatePredicate
import app.color.data2.ColorSummaryRepository
import app.color.repository.ColorSummaryLoader
import app.colordetail.FlowCollectorAdapter
import app.colors.loader.TranslationRepository
import app.contacts.ContactManager
import app.contacts.ContactStatus
import app.coroutines2.SuspendTask
import app.holder2.ObjectHolder
import app.migration.PreferencesMigration
import app.tasks2.TaskQueue
import app.inapp.ModelMapper
import com.bumptech.glide.f_2
import com.evdarex.diy.service.authentication.domain.GigyaLoginCoroutine
import com.urbanairship.automation.engine.AutomationStore
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Suspend lambda shared by several call sites; [kind] selects the body run on [target]. */
class SuspendCaseLambda(
    val target: Any?,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    /**
     * Values outside 0 to 6 never fail here, because they all run the final summary-database
     * branch.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> withContext(
            Dispatchers.IO,
            SuspendTask((target as ColorDataRefresh).repository, null, 27),
        )
        1 -> AutomationStore.t((target as ObjectHolder).secondary as AutomationStore)
        2 -> {
            (target as TranslationRepository).fetchMissingSummaries()
            Unit
        }
        3 -> TaskQueue.process(target as TaskQueue)
        4 -> (FlowCollectorAdapter((target as ContactManager).state, 29)
            .first(StatePredicate(0L, null, 1)) as ContactStatus).value
        5 -> {
            val migration = target as PreferencesMigration
            val editor = migration.sharedPrefs.edit()
            val keys = migration.keySet
            // A null key set clears the whole preferences file, not only the migrated keys.
            if (keys == null) {
                editor.clear()
            } else {
                for (key in keys) {
                    editor.remove(key)
                }
            }
            // Throwing before keys?.clear() leaves the key set intact, so a later run still knows
            // which keys to remove.
            if (!editor.commit()) {
                throw IOException("Unable to delete migrated keys from SharedPreferences.")
            }
            // Remove the preferences file once nothing is left in it.
            if (migration.sharedPrefs.all.isEmpty()) {
                val context = migration.context
                // Without both a context and a file name, the emptied file stays on disk.
                if (context != null) {
                    val name = migration.name
                    if (name != null) {
                        context.deleteSharedPreferences(name)
                    }
                }
            }
            // The set is emptied only after a successful commit, so a repeat run removes nothing
            // instead of clearing everything.
            keys?.clear()
            Unit
        }
        6 -> (target as GigyaLoginCoroutine).invoke()
        else -> f_2.C(
            ((target as ColorSummaryLoader).repository as ColorSummaryRepository).database,
            true,
            false,
            ModelMapper(23),
        )
    }
}
