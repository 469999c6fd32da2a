package dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import recommendations.RecommendationsEntity

/** The recommendations table's access, as Room's generated code names it. */
class RecommendationDao_Impl(private val database: RoomDatabase) : RecommendationDao {
    override suspend fun getRecommendations(id: Int): RecommendationsEntity? =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT id, recommendedColors FROM recommendations WHERE id = ?")
            try {
                statement.bindLong(1, id.toLong())
                if (statement.step()) {
                    RecommendationsEntity(statement.getLong(0).toInt(), decodeColors(statement.getText(1)))
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

    override suspend fun insert(entity: RecommendationsEntity) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("INSERT OR REPLACE INTO recommendations (id, recommendedColors) VALUES (?, ?)")
            try {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, encodeColors(entity.recommendedColors as List<*>))
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private companion object {
        /** The colour identifiers are kept as one comma-separated text column. */
        fun encodeColors(colors: List<*>): String = colors.joinToString(",")

        fun decodeColors(text: String): List<String> = if (text.isEmpty()) emptyList() else text.split(",")
    }
}
