/*
 * Bundles many unrelated conversions behind one Function1: the kind fixed at construction picks a
 * branch in invoke, which casts the untyped argument to what that branch expects and returns its
 * result. Branches cover reading JSON fields, registering a dependency module's bindings, reading
 * whole SQLite tables into entity lists or a count, and restoring four saved items into a Quad. No
 * state is kept between calls, so each result depends only on kind and the argument. A wrong
 * argument type for the chosen kind fails at that branch's cast rather than being checked up
 * front.
 */
package app.inapp

import app.imaging.ImageUtils
import app.checkout.util.AppHelpers
import app.commerce.util.FactoryBinding
import app.commerce.util.SingletonBinding
import app.compose.lazy.GridItemSpan
import app.di2.DefinitionFactory
import app.favorites.ui.DomainModuleLambda
import app.form.PagerState
import app.ixdanex.MtmlParser
import app.navigation.OnboardingViewModel
import app.navigation.PreferenceStateHolder
import app.serial2.ListConverter
import app.ui3.FragmentVisibilityTracker
import app.ui3.HomeViewModel
import app.version.FeatureFlags
import com.google.android.gms.internal.measurement.b4_2
import conversion.ConvertedItem
import conversion.Converters
import conversion.Entry
import conversion.Failure
import conversion.Quad
import conversion.Wrapper
import debug.DebugFlags
import definitions.Definition
import definitions.Kind
import icons.parseIcon
import json.JsonValue
import modules.ColorConfigBuilder
import modules.register
import parsers.parseEntries
import org.koin.core.qualifier.Qualifier
import app.colormodel.ColorDetailBaseEntity
import app.colormodel.ColorDetailTranslationEntity
import app.colormodel.ColorFamilyBaseEntity
import app.colormodel.ColorFamilyTranslationEntity
import app.colormodel.ColorSummaryBaseEntity
import app.colormodel.ColorSummaryTranslationEntity
import scopes.QualifierRegistry
import sqlite.SqliteConnection
import sqlite.SqliteStatement
import app.data.ContextDataSource as VoucherCache
import vouchers.VoucherRepository

/** A set of numbered conversions exposed as one function; [kind] selects which one runs. */
class ModelMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {

    // The second argument is accepted but not used.
    constructor(kind: Int, owner: Any?) : this(kind)

    /**
     * The suppression covers the unchecked casts in the fallback branch, where the argument
     * becomes List<Any?> and the saver's restore becomes a plain function type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kinds 0 to 2 hand the whole JSON value to a parser defined elsewhere; nothing is checked
        // here beyond the cast.
        0 -> ImageUtils.parseColorSelectors(value as JsonValue)
        1 -> parseEntries(value as JsonValue)
        2 -> AppHelpers.parseIconConfig(value as JsonValue)
        // Kinds 3, 6 and 9 are identical: each reads the value as a string through optString with
        // the same default.
        3 -> (value as JsonValue).optString("")
        // Kinds 4 and 5 are identical: the value's object form is passed to parseIcon.
        4 -> (value as JsonValue).optObject().parseIcon()
        5 -> (value as JsonValue).optObject().parseIcon()
        6 -> (value as JsonValue).optString("")
        // requireArray, unlike the opt calls used by other kinds, is strict; elements are
        // unwrapped in order, so the result list has the array's length.
        7 -> (value as JsonValue).requireArray().map { it.unwrap() }
        // Because of the safe call, a value with no array form yields null rather than an empty
        // list; otherwise each element is mapped in order.
        8 -> (value as JsonValue).optArray()?.map { parseItem(it) }
        9 -> (value as JsonValue).optString("")
        // Null when the value has no object form; otherwise the object is wrapped in a new
        // JsonObjectWrapper.
        10 -> (value as JsonValue).optObject()?.let(::JsonObjectWrapper)
        // The object form is passed to parseMtml without a null check here.
        11 -> MtmlParser.parseMtml((value as JsonValue).optObject())
        // Rethrows the argument itself, so the caller must pass an Exception; any other argument
        // fails the cast with ClassCastException instead of being thrown.
        12 -> throw value as Exception
        // Ignores the argument and returns a span of 2 on every call.
        13 -> GridItemSpan(2)
        14 -> (value as PagerState).copy()
        // Ignores the argument and builds a new initializer on each call.
        15 -> DebugFlags.Initializer()
        // Kind 16 fills the given module with eight definitions, six as factories and two as
        // singletons, and returns Unit.
        16 -> {
            val module = value as ColorConfigBuilder
            // Every definition below uses this one root qualifier and passes null as its third
            // argument.
            val rootQualifier: Qualifier = QualifierRegistry.rootQualifier
            val factoryKind = Kind.Factory
            module.register(FactoryBinding(Definition(rootQualifier, OnboardingViewModel::class, null, DefinitionFactory(17), factoryKind)))
            module.register(FactoryBinding(Definition(rootQualifier, HomeViewModel::class, null, DefinitionFactory(18), factoryKind)))
            module.register(FactoryBinding(Definition(rootQualifier, FeatureFlags::class, null, DomainModuleLambda(5), factoryKind)))
            // Only the two definitions that use singletonKind are wrapped in SingletonBinding; the
            // Kind and the binding wrapper are chosen together, so changing one without the other
            // would leave them disagreeing.
            val singletonKind = Kind.Singleton
            module.register(SingletonBinding(Definition(rootQualifier, PreferenceStateHolder::class, null, DomainModuleLambda(6), singletonKind)))
            module.register(FactoryBinding(Definition(rootQualifier, VoucherRepository::class, null, DomainModuleLambda(7), factoryKind)))
            module.register(FactoryBinding(Definition(rootQualifier, FragmentVisibilityTracker::class, null, DomainModuleLambda(8), factoryKind)))
            module.register(FactoryBinding(Definition(rootQualifier, com.urbanairship.a_2::class, null, DomainModuleLambda(9), factoryKind)))
            module.register(SingletonBinding(Definition(rootQualifier, VoucherCache::class, null, DomainModuleLambda(10), singletonKind)))
            // Unit is the branch's value, so invoke returns Unit for kind 16.
            Unit
        }
        // Returns the argument unchanged when it is a String; any other argument fails the cast.
        17 -> value as String
        // Kinds 18 to 25 share one shape: prepare a SELECT, look up each column once, step through
        // the rows building one entity per row, and close the statement in finally so it is
        // released even when a getter or ListConverter throws. An empty table yields an empty
        // list.
        18 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT * FROM colorDetailTranslations")
            try {
                // These lookups run once per query, outside the row loop, and each Int they return
                // is passed to getText or getLong for every row.
                val _colcolorDetailIdentifier: Int = b4_2.i(_stmt, "colorDetailIdentifier")
                val _colLocaleCode: Int = b4_2.i(_stmt, "localeCode")
                val _colName: Int = b4_2.i(_stmt, "name")
                val _colDescription: Int = b4_2.i(_stmt, "description")
                val _colColorFamilyNames: Int = b4_2.i(_stmt, "colorFamilyNames")
                val _colCollectionNames: Int = b4_2.i(_stmt, "collectionNames")
                val _result: MutableList<ColorDetailTranslationEntity> = mutableListOf<ColorDetailTranslationEntity>()
                // The loop ends when step() returns false; the list keeps rows in the order the
                // statement produces them.
                while (_stmt.step()) {
                    val _item: ColorDetailTranslationEntity
                    val _tmpColorDetailIdentifier: String
                    _tmpColorDetailIdentifier = _stmt.getText(_colcolorDetailIdentifier)
                    val _tmpLocaleCode: String
                    _tmpLocaleCode = _stmt.getText(_colLocaleCode)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_colName)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_colDescription)
                    val _tmpColorFamilyNames: List<String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_colColorFamilyNames)
                    // The stored text is turned into a list by ListConverter.fromString, which
                    // defines the accepted format.
                    _tmpColorFamilyNames = ListConverter.fromString(_tmp_1)
                    val _tmpCollectionNames: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_colCollectionNames)
                    _tmpCollectionNames = ListConverter.fromString(_tmp_2)
                    // Constructor arguments are positional, so their order must follow the
                    // entity's parameters, not the order in which the columns were looked up.
                    _item = ColorDetailTranslationEntity(_tmpColorDetailIdentifier,_tmpLocaleCode,_tmpName,_tmpDescription,_tmpColorFamilyNames, _tmpCollectionNames)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 19 reads every colorDetails row into a ColorDetailBaseEntity with 22 fields.
        19 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT * FROM colorDetails")
            try {
                val _colId: Int = b4_2.i(_stmt, "id")
                val _colIdentifier: Int = b4_2.i(_stmt, "identifier")
                val _colColorNumberDisplay: Int = b4_2.i(_stmt, "colorNumberDisplay")
                val _colCoordinatingColors: Int = b4_2.i(_stmt, "coordinatingColors")
                val _colLrv: Int = b4_2.i(_stmt, "lrv")
                val _colBrandKey: Int = b4_2.i(_stmt, "brandKey")
                val _colRed: Int = b4_2.i(_stmt, "red")
                val _colGreen: Int = b4_2.i(_stmt, "green")
                val _colBlue: Int = b4_2.i(_stmt, "blue")
                val _colHue: Int = b4_2.i(_stmt, "hue")
                val _colSaturation: Int = b4_2.i(_stmt, "saturation")
                val _colLightness: Int = b4_2.i(_stmt, "lightness")
                val _colHex: Int = b4_2.i(_stmt, "hex")
                val _colIsDark: Int = b4_2.i(_stmt, "isDark")
                val _colSimilarColors: Int = b4_2.i(_stmt, "similarColors")
                val _colStripColors: Int = b4_2.i(_stmt, "stripColors")
                val _colIgnore: Int = b4_2.i(_stmt, "ignore")
                val _colStatus: Int = b4_2.i(_stmt, "status")
                val _colIsExterior: Int = b4_2.i(_stmt, "isExterior")
                val _colIsInterior: Int = b4_2.i(_stmt, "isInterior")
                val _colLocationNumber: Int = b4_2.i(_stmt, "locationNumber")
                val _colStockImageUrl: Int = b4_2.i(_stmt, "stockImageUrl")
                val _result: MutableList<ColorDetailBaseEntity> = mutableListOf<ColorDetailBaseEntity>()
                while (_stmt.step()) {
                    val _item: ColorDetailBaseEntity
                    val _tmpId: Int
                    // The 64-bit value is narrowed with toInt(), keeping only the low 32 bits; for
                    // example 2^32 + 5 becomes 5.
                    _tmpId = _stmt.getLong(_colId).toInt()
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(_colIdentifier)
                    val _tmpColorNumberDisplay: String
                    _tmpColorNumberDisplay = _stmt.getText(_colColorNumberDisplay)
                    val _tmpCoordinatingColors: List<String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_colCoordinatingColors)
                    _tmpCoordinatingColors = ListConverter.fromString(_tmp_1)
                    val _tmpLrv: String
                    // Fields that look numeric, such as lrv and the red, green and blue channels,
                    // are read as text and kept as strings, with no parsing here.
                    _tmpLrv = _stmt.getText(_colLrv)
                    val _tmpBrandKey: String
                    _tmpBrandKey = _stmt.getText(_colBrandKey)
                    val _tmpRed: String
                    _tmpRed = _stmt.getText(_colRed)
                    val _tmpGreen: String
                    _tmpGreen = _stmt.getText(_colGreen)
                    val _tmpBlue: String
                    _tmpBlue = _stmt.getText(_colBlue)
                    val _tmpHue: String
                    _tmpHue = _stmt.getText(_colHue)
                    val _tmpSaturation: String
                    _tmpSaturation = _stmt.getText(_colSaturation)
                    val _tmpLightness: String
                    _tmpLightness = _stmt.getText(_colLightness)
                    val _tmpHex: String
                    _tmpHex = _stmt.getText(_colHex)
                    val _tmpIsDark: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_colIsDark).toInt()
                    // Booleans are stored as integers: after narrowing, any nonzero value (for
                    // example 2) reads as true and only 0 reads as false.
                    _tmpIsDark = _tmp_2 != 0
                    val _tmpSimilarColors: List<String>
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_colSimilarColors)
                    _tmpSimilarColors = ListConverter.fromString(_tmp_3)
                    val _tmpStripColors: List<String>
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_colStripColors)
                    _tmpStripColors = ListConverter.fromString(_tmp_4)
                    val _tmpIgnore: String
                    _tmpIgnore = _stmt.getText(_colIgnore)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_colStatus)
                    val _tmpIsExterior: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_colIsExterior).toInt()
                    _tmpIsExterior = _tmp_5 != 0
                    val _tmpIsInterior: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_colIsInterior).toInt()
                    _tmpIsInterior = _tmp_6 != 0
                    val _tmpLocationNumber: String
                    _tmpLocationNumber = _stmt.getText(_colLocationNumber)
                    val _tmpStockImageUrl: String
                    _tmpStockImageUrl = _stmt.getText(_colStockImageUrl)
                    _item = ColorDetailBaseEntity(_tmpId,_tmpIdentifier,_tmpColorNumberDisplay,_tmpCoordinatingColors,_tmpLrv,_tmpBrandKey,_tmpRed,_tmpGreen,_tmpBlue,_tmpHue,_tmpSaturation,_tmpLightness,_tmpHex,_tmpIsDark,_tmpSimilarColors,_tmpStripColors,_tmpIgnore,_tmpStatus,_tmpIsExterior,_tmpIsInterior,_tmpLocationNumber,_tmpStockImageUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 20 reads all colorFamilies rows; each family has two list columns decoded through
        // ListConverter.
        20 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT * FROM colorFamilies")
            try {
                val _colId: Int = b4_2.i(_stmt, "id")
                val _colIdentifier: Int = b4_2.i(_stmt, "identifier")
                val _colSubgroups: Int = b4_2.i(_stmt, "subgroups")
                val _colColorIdentifiers: Int = b4_2.i(_stmt, "colorIdentifiers")
                val _result: MutableList<ColorFamilyBaseEntity> = mutableListOf<ColorFamilyBaseEntity>()
                while (_stmt.step()) {
                    val _item: ColorFamilyBaseEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_colId).toInt()
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(_colIdentifier)
                    val _tmpSubgroups: List<String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_colSubgroups)
                    _tmpSubgroups = ListConverter.fromString(_tmp_1)
                    val _tmpColorIdentifiers: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_colColorIdentifiers)
                    _tmpColorIdentifiers = ListConverter.fromString(_tmp_2)
                    _item = ColorFamilyBaseEntity(_tmpId,_tmpIdentifier,_tmpSubgroups,_tmpColorIdentifiers)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 21 runs the same query and builds the same ColorFamilyBaseEntity list as kind 20.
        21 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT * FROM colorFamilies")
            try {
                val _colId: Int = b4_2.i(_stmt, "id")
                val _colIdentifier: Int = b4_2.i(_stmt, "identifier")
                val _colSubgroups: Int = b4_2.i(_stmt, "subgroups")
                val _colColorIdentifiers: Int = b4_2.i(_stmt, "colorIdentifiers")
                val _result: MutableList<ColorFamilyBaseEntity> = mutableListOf<ColorFamilyBaseEntity>()
                while (_stmt.step()) {
                    val _item: ColorFamilyBaseEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_colId).toInt()
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(_colIdentifier)
                    val _tmpSubgroups: List<String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_colSubgroups)
                    _tmpSubgroups = ListConverter.fromString(_tmp_1)
                    val _tmpColorIdentifiers: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_colColorIdentifiers)
                    _tmpColorIdentifiers = ListConverter.fromString(_tmp_2)
                    _item = ColorFamilyBaseEntity(_tmpId,_tmpIdentifier,_tmpSubgroups,_tmpColorIdentifiers)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 22 reads colorFamilyTranslations into entities of five strings; no column is
        // converted.
        22 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT * FROM colorFamilyTranslations")
            try {
                val _colcolorFamilyIdentifier: Int = b4_2.i(_stmt, "colorFamilyIdentifier")
                val _colLocaleCode: Int = b4_2.i(_stmt, "localeCode")
                val _colDescription: Int = b4_2.i(_stmt, "description")
                val _colName: Int = b4_2.i(_stmt, "name")
                val _colStepName: Int = b4_2.i(_stmt, "stepName")
                val _result: MutableList<ColorFamilyTranslationEntity> = mutableListOf<ColorFamilyTranslationEntity>()
                while (_stmt.step()) {
                    val _item: ColorFamilyTranslationEntity
                    val _tmpColorFamilyIdentifier: String
                    _tmpColorFamilyIdentifier = _stmt.getText(_colcolorFamilyIdentifier)
                    val _tmpLocaleCode: String
                    _tmpLocaleCode = _stmt.getText(_colLocaleCode)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_colDescription)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_colName)
                    val _tmpStepName: String
                    _tmpStepName = _stmt.getText(_colStepName)
                    _item = ColorFamilyTranslationEntity(_tmpColorFamilyIdentifier,_tmpLocaleCode,_tmpDescription,_tmpName,_tmpStepName)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Only one column is selected, so it is read at fixed index 0 with no lookup, and the
        // result is a plain list of identifier strings.
        23 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT identifier FROM colorSummaries")
            try {
                val _result: MutableList<String> = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 24 reads colorSummaryTranslations, with three text columns per row.
        24 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT * FROM colorSummaryTranslations")
            try {
                val _colcolorSummaryIdentifier: Int = b4_2.i(_stmt, "colorSummaryIdentifier")
                val _colLocaleCode: Int = b4_2.i(_stmt, "localeCode")
                val _colName: Int = b4_2.i(_stmt, "name")
                val _result: MutableList<ColorSummaryTranslationEntity> = mutableListOf<ColorSummaryTranslationEntity>()
                while (_stmt.step()) {
                    val _item: ColorSummaryTranslationEntity
                    val _tmpColorSummaryIdentifier: String
                    _tmpColorSummaryIdentifier = _stmt.getText(_colcolorSummaryIdentifier)
                    val _tmpLocaleCode: String
                    _tmpLocaleCode = _stmt.getText(_colLocaleCode)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_colName)
                    _item = ColorSummaryTranslationEntity(_tmpColorSummaryIdentifier,_tmpLocaleCode,_tmpName)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 25 reads colorSummaries; both id and remoteIdentifier are narrowed from Long to
        // Int, while stripNumber and stripPosition stay text.
        25 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT * FROM colorSummaries")
            try {
                val _colId: Int = b4_2.i(_stmt, "id")
                val _colRemoteIdentifier: Int = b4_2.i(_stmt, "remoteIdentifier")
                val _colIdentifier: Int = b4_2.i(_stmt, "identifier")
                val _colHex: Int = b4_2.i(_stmt, "hex")
                val _colIsDark: Int = b4_2.i(_stmt, "isDark")
                val _colStripNumber: Int = b4_2.i(_stmt, "stripNumber")
                val _colStripPosition: Int = b4_2.i(_stmt, "stripPosition")
                val _colAssociatedFamilyIdentifier: Int = b4_2.i(_stmt, "associatedFamilyIdentifier")
                val _colStripColors: Int = b4_2.i(_stmt, "stripColors")
                val _result: MutableList<ColorSummaryBaseEntity> = mutableListOf<ColorSummaryBaseEntity>()
                while (_stmt.step()) {
                    val _item: ColorSummaryBaseEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_colId).toInt()
                    val _tmpRemoteIdentifier: Int
                    _tmpRemoteIdentifier = _stmt.getLong(_colRemoteIdentifier).toInt()
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(_colIdentifier)
                    val _tmpHex: String
                    _tmpHex = _stmt.getText(_colHex)
                    val _tmpIsDark: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_colIsDark).toInt()
                    _tmpIsDark = _tmp_1 != 0
                    val _tmpStripNumber: String
                    _tmpStripNumber = _stmt.getText(_colStripNumber)
                    val _tmpStripPosition: String
                    _tmpStripPosition = _stmt.getText(_colStripPosition)
                    val _tmpAssociatedFamilyIdentifier: String
                    _tmpAssociatedFamilyIdentifier = _stmt.getText(_colAssociatedFamilyIdentifier)
                    val _tmpStripColors: List<String>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_colStripColors)
                    _tmpStripColors = ListConverter.fromString(_tmp_2)
                    _item = ColorSummaryBaseEntity(_tmpId,_tmpRemoteIdentifier,_tmpIdentifier,_tmpHex,_tmpIsDark,_tmpStripNumber,_tmpStripPosition,_tmpAssociatedFamilyIdentifier,_tmpStripColors)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // COUNT(*) returns one row, so the else branch only covers step() reporting none, in which
        // case 0 is returned; the count is narrowed to Int.
        26 -> (value as SqliteConnection).let { connection ->
            val _stmt: SqliteStatement = connection.prepare("SELECT COUNT(*) FROM colorSummaries")
            try {
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // True for null and for any Wrapper that is not a Failure; false only for a Failure. A
        // non-null argument of another type fails the cast.
        27 -> (value as Wrapper<*>?) !is Failure
        // Kind 28 formats an Entry as its label followed by ", " and its index, built in a
        // StringBuilder.
        28 -> {
            val entry = value as Entry
            val sb = StringBuilder()
            sb.append('[')
            sb.append(entry.label)
            sb.append(", ")
            sb.append(entry.index)
            sb.append(')')
            sb.toString()
        }
        else -> {
            // Four saved slots; a slot holding false or null stays empty, anything else is restored.
            val saved = value as List<Any?>
            // The fallback runs for every kind not listed above, negative ones included. The list
            // must hold at least four elements, and any extra are ignored. Each restored value is
            // cast to ConvertedItem, so a restore that returns another type throws. For example,
            // [false, a, null, b] gives Quad(null, restore(a), null, restore(b)).
            val restore = Converters.itemSaver.restore as (Any?) -> Any?
            Quad(
                saved[0].let { if (it == false || it == null) null else restore(it) as ConvertedItem },
                saved[1].let { if (it == false || it == null) null else restore(it) as ConvertedItem },
                saved[2].let { if (it == false || it == null) null else restore(it) as ConvertedItem },
                saved[3].let { if (it != false && it != null) restore(it) as ConvertedItem else null },
            )
        }
    }
}
