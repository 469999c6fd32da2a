/*
 * Runs one write on the given connection for a ColorDetailsRepository, chosen by caseIndex: 0
 * deletes items through detailsDeleter, 1 inserts them through detailsWriter, and any other value
 * inserts them through translationWriter.
 */
package app.color.data2

import androidx.sqlite.SQLiteConnection
import app.colormodel.ColorDetailEntityModel

internal class ColorWriteAction(
    val owner: ColorDetailsRepository,
    val items: List<ColorDetailEntityModel>,
    val caseIndex: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> owner.detailsDeleter.delete(connection, items)
            1 -> owner.detailsWriter.insert(connection, items)
            else -> owner.translationWriter.insert(connection, items)
        }
    }
}
