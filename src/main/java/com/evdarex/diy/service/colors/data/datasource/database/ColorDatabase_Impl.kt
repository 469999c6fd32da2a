/*
 * Room database implementation that builds each DAO on first request, passing itself to the DAO,
 * and hands back that same instance on every later call. The invalidation tracker and
 * clearAllTables list the same eight tables, so change tracking and clearing cover the same set.
 * No auto-migrations, auto-migration specs or type converters are declared. Opening is handed to
 * ColorDatabaseOpenDelegate.
 */
package com.evdarex.diy.service.colors.data.datasource.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.color.data2.CatalogCache as ColorCacheDao
import app.color.data2.ColorDetailsRepository as ColorCacheDao_Impl
import app.color.data2.CatalogSource as ColorDao
import app.color.data2.ColorSummaryRepository as ColorDao_Impl
import app.color.data2.CatalogSettings as ColorFavoriteDao
import app.color.data2.CatalogWriter as ColorFavoriteDao_Impl
import app.color.data2.CatalogApi as ColorSwatchDao
import app.color.data2.ChannelImpl as ColorSwatchDao_Impl
import app.color.data2.RetryPolicy as ColorSyncDao
import dao.ColorSyncDao_Impl
import kotlin.reflect.KClass
import opendelegate.ColorDatabaseOpenDelegate

internal class ColorDatabase_Impl : ColorDatabase() {
  /**
   * The default lazy mode is synchronized, so threads racing on the first request still share one
   * DAO instance.
   */
  private val lazyDaoOne: Lazy<ColorDao> = lazy {
    ColorDao_Impl(this)
  }

  private val lazyDaoTwo: Lazy<ColorCacheDao> = lazy {
    ColorCacheDao_Impl(this)
  }

  private val lazyDaoThree: Lazy<ColorSwatchDao> = lazy {
    ColorSwatchDao_Impl(this)
  }

  private val lazyDaoFour: Lazy<ColorFavoriteDao> = lazy {
    ColorFavoriteDao_Impl(this)
  }

  private val lazyDaoFive: Lazy<ColorSyncDao> = lazy {
    ColorSyncDao_Impl(this)
  }

  /**
   * The empty maps mean no shadow tables and no views. Only the listed tables trigger change
   * notifications, so a table left off this list would not refresh its observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      LinkedHashMap(), LinkedHashMap(), "colorSummaries", "colorFamilies",
      "colorDetails", "colorsLoaded", "locales", "colorSummaryTranslations",
      "colorFamilyTranslations", "colorDetailTranslations")

  /**
   * Room calls this when it opens the database, and the delegate receives this instance.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate = ColorDatabaseOpenDelegate(this)

  /** Lets the schema delegate start change tracking (the tables' flows) when the database opens. */
  fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * Always returns an empty list and ignores the spec map, so schema changes rely on other
   * migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecsMap: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> = java.util.ArrayList<Migration>()

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out
      AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  /**
   * Each of the five DAOs maps to an empty list, meaning none of them requires a type converter.
   */
  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
    map.put(ColorDao::class, emptyList())
    map.put(ColorCacheDao::class, emptyList())
    map.put(ColorSwatchDao::class, emptyList())
    map.put(ColorFavoriteDao::class, emptyList())
    map.put(ColorSyncDao::class, emptyList())
    return map
  }

  public override fun colorCacheDao(): ColorCacheDao = lazyDaoTwo.value

  public override fun colorSwatchDao(): ColorSwatchDao = lazyDaoThree.value

  public override fun colorFavoriteDao(): ColorFavoriteDao = lazyDaoFour.value

  public override fun colorSyncDao(): ColorSyncDao = lazyDaoFive.value

  /**
   * Backed by lazyDaoOne, so it returns the ColorDao built from ColorDao_Impl.
   */
  public override fun colorMetadataDao(): ColorDao = lazyDaoOne.value

  /**
   * Passing false tells Room there are no foreign keys to handle while deleting. The table list
   * repeats the tracker's list.
   */
  public override fun clearAllTables() {
    super.performClear(false, "colorSummaries", "colorFamilies", "colorDetails", "colorsLoaded",
        "locales", "colorSummaryTranslations", "colorFamilyTranslations", "colorDetailTranslations")
  }
}
