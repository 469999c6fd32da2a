/*
 * Room database implementation for the single "recommendations" table. It hands out one DAO and
 * creates the invalidation tracker and the open delegate, which manages the schema. It declares no
 * auto-migrations and lists the DAO with no required type converters.
 */
package com.evdarex.diy.color.tools.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import dao.RecommendationDao
import dao.RecommendationDao_Impl
import delegates.RecommendationsOpenDelegate
import kotlin.reflect.KClass

class RecommendationsDatabase_Impl : RecommendationsDatabase() {
  @JvmField
  val daoLazy: Lazy<RecommendationDao> = lazy { RecommendationDao_Impl(this) }

  public override fun recommendationDao(): RecommendationDao {
    val _daoLazy = daoLazy
    return _daoLazy.value
  }

  /**
   * Two empty maps and one table name are passed in, so changes are tracked for recommendations
   * only.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = (run {
    val _shouldCreateNeedNewObject = LinkedHashMap<String, String>()
    val expectedColumns = LinkedHashMap<String, Set<String>>()

    InvalidationTracker(this, _shouldCreateNeedNewObject, expectedColumns, "recommendations")
  })

  public override fun createOpenDelegate(): RoomOpenDelegate = (run {
    // The delegate is given this database so it can reach initInvalidationTracker when a
    // connection opens.
    val _helperDelegate = RecommendationsOpenDelegate(this)
    _helperDelegate
  })

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = (mutableMapOf<KClass<*>, List<KClass<*>>>().also {
    it.put(RecommendationDao::class, listOf<KClass<*>>())
  })

  /**
   * Only the recommendations table is cleared. The first argument is false, so no foreign-key
   * handling is requested.
   */
  public override fun clearAllTables() {
    super.performClear(false, "recommendations")
  }

  /** Lets the schema delegate start change tracking when the database opens. */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
