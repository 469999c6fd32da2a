/*
 * Runs one of several schedule database operations on a list, chosen by kind. Kinds 0 and 3 build
 * a DELETE or a SELECT whose IN clause is filled by d5_2.c from the list size. Kinds 1 and 2 both
 * save the list through the repository, and any other kind passes the list to a StatementBlock.
 * Kind 3 returns the result of f_2.C, and all other kinds return Unit.
 */
package app.automation

import app.colors.SwitchLambda
import app.parcel.util.StatementBlock
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.d5_2

internal class ScheduleDbLambda(
    private val kind: Int,
    private val repository: ContactRepository,
) : suspend (List<*>) -> Any? {
    override suspend operator fun invoke(items: List<*>): Any? {
        when (kind) {
            0 -> {
                // Deletes every schedule whose id is in the list
                val builder = StringBuilder("DELETE FROM schedules WHERE (scheduleId IN (")
                d5_2.c(builder, items.size)
                // The two closing parentheses close the IN list and the group opened before
                // scheduleId.
                val sql = builder.append("))").toString()
                f_2.C(repository.database, false, true, SwitchLambda(4, sql, items))
                return Unit
            }
            1 -> {
                repository.saveSchedules(items)
                return Unit
            }
            // Same as kind 1.
            2 -> {
                repository.saveSchedules(items)
                return Unit
            }
            3 -> {
                // Loads every schedule whose id is in the list
                val builder = StringBuilder("SELECT * FROM schedules WHERE (scheduleId IN (")
                d5_2.c(builder, items.size)
                val sql = builder.append("))").toString()
                // The two Boolean flags are the reverse of those passed by the delete and fallback
                // paths.
                return f_2.C(repository.database, true, false, SwitchLambda(sql, items, repository))
            }
            else -> {
                f_2.C(repository.database, false, true, StatementBlock(24, repository, items))
                return Unit
            }
        }
    }
}
