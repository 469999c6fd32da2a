/*
 * Runs one write on the given connection, chosen by caseIndex: 0 inserts items through
 * translationWriter, 1 through detailsWriter, and any other value deletes them through
 * detailsDeleter.
 */
package app.color.data2

import androidx.sqlite.SQLiteConnection
import app.colormodel.ColorDetailEntityModel

internal class ColorDetailsTransaction(
    val owner: ChannelImpl,
    val items: List<ColorDetailEntityModel>,
    val caseIndex: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> owner.translationWriter.insert(connection, items)
            1 -> owner.detailsWriter.insert(connection, items)
            else -> owner.detailsDeleter.delete(connection, items)
        }
    }
}
