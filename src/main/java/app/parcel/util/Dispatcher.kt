package app.parcel.util

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.color.data2.bindAll
import app.color.data2.columns
import app.colormodel.ColorSummaryBaseEntity
import app.record.SessionRecord as UserRecord
import app.sessiondata.SessionRecord

/**
 * Room's insert adapters of the DAOs (Room's generated code), one kind a table: 17 the profile row
 * (app.session4.SessionSource), 18 the user row (SessionSourceWithTimer), 24 a colour summary
 * (ColorSummaryRepository.detailsWriter). A row replaces the one with its key. [owner] is the DAO.
 */
class Dispatcher @JvmOverloads constructor(val kind: Int, val owner: Any? = null) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        17 -> "INSERT OR REPLACE INTO `profile` (`uid`,`commerceId`) VALUES (?,?)"
        18 -> "INSERT OR REPLACE INTO `User` (`id`,`isVisible`,`isEnabled`,`lastLoggedIn`,`sessionToken`) VALUES (?,?,?,?,?)"
        24 -> "INSERT OR REPLACE INTO colorSummaries (remoteIdentifier, identifier, hex, isDark, stripNumber, " +
            "stripPosition, associatedFamilyIdentifier, stripColors) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
        else -> throw IllegalStateException("No table is known for insert adapter $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) = when (entity) {
        is SessionRecord -> statement.bindAll(listOf(entity.uid, entity.commerceId))
        is UserRecord -> statement.bindAll(listOf(entity.id, entity.isVisible, entity.isEnabled, entity.lastLoggedIn, entity.sessionToken))
        is ColorSummaryBaseEntity -> statement.bindAll(entity.columns())
        else -> throw IllegalArgumentException("Insert adapter $kind cannot write $entity")
    }
}
