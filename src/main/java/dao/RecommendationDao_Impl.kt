/*
 * Reads and upserts recommendation rows, each an id plus a colour list flattened into one
 * comma-separated text column. Reads run a prepared SELECT inside performSuspending. Insert hands
 * the upsert to DispatchLambda case 15, which works through upsertAdapter's insert and update
 * adapters. Both directions share bindRow and the encode/decode pair, so the stored format stays
 * the same either way.
 */
package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.dispatch4.DispatchLambda
import app.upsert.UpsertAdapter
import recommendations.RecommendationsEntity

/** The recommendations table's access, as Room's generated code names it. */
class RecommendationDao_Impl(private val database: RoomDatabase) : RecommendationDao {
    /**
     * The flags mark this as a read-only call outside a transaction, and only the first matching
     * row is read.
     */
    override suspend fun getRecommendations(id: Int): RecommendationsEntity? =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT id, recommendedColors FROM recommendations WHERE id = ?")
            try {
                statement.bindLong(1, id.toLong())
                if (statement.step()) {
                    // For example, stored text "a,b" becomes the list [a, b].
                    RecommendationsEntity(statement.getLong(0).toInt(), decodeColors(statement.getText(1)))
                } else {
                    null
                }
            } finally {
                // Closing in finally frees the statement even when binding or reading throws.
                statement.close()
            }
        }

    /** Room's upsert of a row: inserted, or the row with its id updated (DispatchLambda case 15). */
    val upsertAdapter = UpsertAdapter(
        object : EntityInsertAdapter<RecommendationsEntity>() {
            override fun createQuery() = "INSERT INTO recommendations (id, recommendedColors) VALUES (?, ?)"
            override fun bind(statement: SQLiteStatement, entity: RecommendationsEntity) = bindRow(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<RecommendationsEntity>() {
            override fun createQuery() = "UPDATE recommendations SET id = ?, recommendedColors = ? WHERE id = ?"
            override fun bind(statement: SQLiteStatement, entity: RecommendationsEntity) {
                bindRow(statement, entity)
                // Parameter 3 fills the WHERE clause, so the update targets the row with the
                // entity's own id, while parameters 1 and 2 come from the same bindRow that
                // inserts use.
                statement.bindLong(3, entity.id.toLong())
            }
        },
    )

    override suspend fun insert(entity: RecommendationsEntity) {
        // The flags run this write in a transaction on a writable connection.
        performSuspending(database, false, true, DispatchLambda(15, this, entity))
    }

    private companion object {
        /** The colour identifiers are kept as one comma-separated text column. */
        fun encodeColors(colors: List<*>): String = colors.joinToString(",")

        fun bindRow(statement: SQLiteStatement, entity: RecommendationsEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, encodeColors(entity.recommendedColors as List<*>))
        }

        /**
         * Empty text maps to an empty list, because splitting it would yield one empty string.
         */
        fun decodeColors(text: String): List<String> = if (text.isEmpty()) emptyList() else text.split(",")
    }
}
