/*
 * Runs one write on the given connection for a ColorSummaryRepository: caseIndex 0 deletes items
 * through summaryDeleter, and any other value inserts them through translationWriter.
 */
package app.color.data2

import androidx.sqlite.SQLiteConnection
import app.colormodel.ColorSummaryEntityModel

internal class ColorSummaryTransaction(
    val owner: ColorSummaryRepository,
    val items: List<ColorSummaryEntityModel>,
    val caseIndex: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            0 -> owner.summaryDeleter.delete(connection, items)
            else -> owner.translationWriter.insert(connection, items)
        }
    }
}
