/*
 * Keeps one payload in `value` whose type depends on `kind`, and every method casts `value` to the
 * type it expects without checking, so each method works only on an instance built with the
 * matching constructor. The kind-1 path resolves and migrates a database file, then opens it
 * through a Subscription with retrying open and query helpers. Other kinds hold a bounded message
 * queue, a severity threshold for logging, or a list whose idleness and text form are reported.
 * decodeObject unwraps tagged TLV items, delegates implicit encodings to overridable hooks and
 * type-checks every result with checkType.
 */
package app.database

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import app.animation.Strings
import app.cache.CacheStore
import app.core3.Checks
import app.coroutines3.CoroutineScopeProvider
import app.coroutines3.SourceInfo
import app.definition.DefinitionHelper
import app.interaction.InteractionType
import app.list.ListItem
import app.logging.LogLevel
import app.logs.Severity
import app.measurement.AnalyticsCore
import app.measurement.AnalyticsLogger
import app.measurement.DatabaseHandle
import app.measurement.MeasurementSource
import app.queue.QueuedItem
import app.reader.ByteStreamReader
import app.reader.ReaderParams
import app.reader.ReaderSource
import app.reader.ReaderWrapper
import app.reader.StreamReader
import app.session.Subscription
import app.time.Clock
import app.tlv.PhotoSelectionViewModel
import app.tlv.TlvConstructed
import app.tlv.TlvDefinite
import app.tlv.TlvIndefinite
import app.tlv.TlvItem
import app.tlv.TlvPrimitive
import app.tlv.TlvTag
import app.types.TypeInfo
import app.mapping.UiHelpers
import com.urbanairship.UALog
import unnamed.Util
import java.io.File
import java.util.ArrayDeque

abstract class BaseDatabase : DatabaseApi, ByteStreamReader, MeasurementSource {

    /**
     * Fixed at construction; selects what `value` holds and which branch toString, equals and
     * logDebug take.
     */
    @JvmField
    val kind: Int

    /**
     * The dedicated constructors set a Subscription for kind 1, a queue for kind 5, an
     * AnalyticsCore for kind 8, a TypeInfo for kind 10, a Severity for kind 11, null for kind 7
     * and an ArrayList for any other kind-only build; using a method meant for another payload
     * throws ClassCastException.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores the pair as given; nothing here checks that value matches kind.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * The core goes through Checks.checkNotNull before it is stored; close() later casts value
     * back to AnalyticsCore.
     */
    constructor(core: AnalyticsCore) {
        kind = 8
        Checks.checkNotNull(core)
        value = core
    }

    constructor(type: TypeInfo) {
        kind = 10
        value = type
    }

    /**
     * Resolving the path may rename legacy database files first, so this constructor has
     * file-system side effects before the Subscription exists.
     */
    constructor(context: Context, appKey: String, name: String) {
        kind = 1
        value = Subscription(context, this, resolveDatabasePath(context, appKey, name))
    }

    constructor(level: Severity) {
        kind = 11
        value = level
    }

    /**
     * Kind 5 gets a queue with initial capacity 20, the same cap enqueue enforces; kind 7 leaves
     * value null; every other kind gets an empty list, which toString, getItems and isIdle expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // touches the helper class before the queue is created
                val chars = InteractionType.CHARS
                value = ArrayDeque<QueuedItem>(20)
            }
            7 -> {
            }
            else -> value = ArrayList<Any?>()
        }
    }

    abstract fun onCreate(database: SQLiteDatabase)

    abstract fun onUpgrade(database: SQLiteDatabase)

    abstract fun onDowngrade(database: SQLiteDatabase, oldVersion: Int)

    abstract fun onConfigure()

    /**
     * Ignores params; value must be a ReaderSource here, and it is handed to ReaderWrapper
     * together with the constant 2.
     */
    override fun createSession(params: ReaderParams): StreamReader {
        return ReaderWrapper(2, (value as ReaderSource))
    }

    open fun visitSource(sourceInfo: SourceInfo, passingData: Any?) {
        // no-op
    }

    /**
     * Only kind 0 has a custom form: a list holding 1 and 2 prints as values=[1, 2], and an empty
     * list prints as an empty string.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val obj = value as MutableList<*>
                val sb = StringBuilder()
                if (obj.isNotEmpty()) {
                    sb.append("values=")
                    sb.append((obj.toTypedArray() as Array<*>).contentToString())
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Tries to open the readable database up to three times, then runs the query up to three
         * times; returns null if opening never succeeded or all three queries threw SQLException.
         * All columns are selected with no grouping, ordering or limit, and the caller must close
         * the returned cursor.
         */
        @JvmStatic
        fun queryWithRetry(
            dataManager: BaseDatabase,
            table: String,
            selection: String?,
            selectionArgs: Array<String>?
        ): Cursor? {
            var database: SQLiteDatabase? = null
            for (i in 0 until 3) {
                try {
                    database = (dataManager.value as Subscription).readableDatabase
                    break
                } catch (e: SQLiteException) {
                    // The pause comes before logging and also follows the third failed attempt, so
                    // three failures cost at least 300 ms before the null result.
                    SystemClock.sleep(100L)
                    UALog.e(e, "DataManager - Error opening readable database. Retrying...")
                }
            }

            if (database != null) {
                // Query failures are retried at once, with no pause between attempts.
                for (j in 0 until 3) {
                    try {
                        return database.query(
                            table,
                            null,
                            selection,
                            selectionArgs,
                            null,
                            null,
                            null,
                            null
                        )
                    } catch (e2: SQLException) {
                        UALog.e(e2, "Query Failed")
                    }
                }
            }
            return null
        }

        /**
         * The target is <noBackupFilesDir>/com.urbanairship.databases/<appKey>_<filename>; an
         * existing target wins. Otherwise the first existing legacy file, in array order, is
         * renamed to the target, and if that rename fails its old path is returned so existing
         * data still opens. With no file anywhere, the target path is returned for a fresh
         * database.
         */
        private fun resolveDatabasePath(
            context: Context,
            appKey: String,
            filename: String
        ): String {
            val databaseName = Strings.concat(appKey, "_", filename)
            val preferenceDbDir = File(context.noBackupFilesDir, "com.urbanairship.databases")

            // A failed mkdirs is only logged; the target path is still returned.
            if (!preferenceDbDir.exists() && !preferenceDbDir.mkdirs()) {
                UALog.e("Failed to create UA no backup directory.")
            }

            val destinationFile = File(preferenceDbDir, databaseName)
            val possibleOldLocations = arrayOf(
                context.getDatabasePath(databaseName),
                File(preferenceDbDir, filename),
                context.getDatabasePath(filename)
            )

            if (destinationFile.exists()) {
                return destinationFile.absolutePath
            }

            for (oldLocation in possibleOldLocations) {
                if (oldLocation.exists()) {
                    if (oldLocation.renameTo(destinationFile)) {
                        // The rollback journal is moved next to the renamed database; if that move
                        // fails it is logged and the new path is used anyway.
                        val oldJournal = File(Util.concat(oldLocation.absolutePath, "-journal"))
                        if (oldJournal.exists()) {
                            val newJournal = File(
                                Util.concat(destinationFile.absolutePath, "-journal")
                            )
                            if (!oldJournal.renameTo(newJournal)) {
                                UALog.e(DefinitionHelper.describe(oldJournal, "Failed to move the journal file: "))
                            }
                        }
                        return destinationFile.absolutePath
                    } else {
                        return oldLocation.absolutePath
                    }
                }
            }

            return destinationFile.absolutePath
        }
    }

    override fun getCache(): CacheStore {
        throw NullPointerException()
    }

    /**
     * Kind 9 compares by identity, and super.equals here is Any.equals, so every kind ends up
     * comparing by identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            9 -> this === other
            else -> super.equals(other)
        }
    }

    /**
     * Returns the live list, so changes callers make show up in isIdle and toString.
     */
    override fun getItems(): MutableList<*> {
        return value as MutableList<*>
    }

    /**
     * Same three-try, 100 ms pause pattern as queryWithRetry; returns null after three
     * SQLiteExceptions, while any other exception propagates immediately.
     */
    open fun getWritableDb(): SQLiteDatabase? {
        var db: SQLiteDatabase? = null
        for (i in 0 until 3) {
            try {
                db = (value as Subscription).writableDatabase
                break
            } catch (e: SQLiteException) {
                SystemClock.sleep(100L)
                UALog.e(e, "DataManager - Error opening writable database. Retrying...")
            }
        }
        return db
    }

    /**
     * Idle means no items, or exactly one item that reports idle itself; two or more items never
     * count as idle. The single element must be a ListItem.
     */
    override fun isIdle(): Boolean {
        val obj = value as MutableList<*>
        return obj.isEmpty() || obj.size == 1 && (obj[0] as ListItem).isIdle()
    }

    override fun getContext(): Context {
        throw NullPointerException()
    }

    /**
     * Kind 7 logs through logWith with no threshold; every other kind goes through logLevel, which
     * needs value to be a Severity.
     */
    open fun logDebug(message: String) {
        when (kind) {
            7 -> {
                logWith(LogLevel.DEBUG, message)
                return
            }
            else -> {
                logLevel(Severity.DEBUG, message)
                return
            }
        }
    }

    /**
     * When 20 items are already queued, the new item is dropped silently rather than replacing an
     * older one.
     */
    open fun enqueue(message: QueuedItem) {
        val queue = value as ArrayDeque<QueuedItem>
        if (queue.size < 20) {
            queue.offer(message)
        }
    }

    override fun getLogger(): AnalyticsLogger {
        throw NullPointerException()
    }

    override fun getDatabaseHandle(): DatabaseHandle {
        throw NullPointerException()
    }

    override fun getClock(): Clock {
        throw NullPointerException()
    }

    /**
     * Depth-first search for passingData that stops at the first match: a CoroutineScopeProvider
     * child matches by equals, a SourceInfo child is searched recursively, and any other child
     * type throws. A node whose children are null counts as a match, but an empty children list
     * returns false.
     */
    open fun containsSource(sourceInfo: SourceInfo, passingData: Any?): Boolean {
        val children = sourceInfo.children ?: return true
        var searching = false
        val iterator = children.iterator()
        while (iterator.hasNext() && !searching) {
            val child = iterator.next()
            searching = if (child is CoroutineScopeProvider) {
                child == passingData
            } else if (child is SourceInfo) {
                containsSource(child, passingData)
            } else {
                throw IllegalStateException("Unexpected child source info $child")
            }
        }
        return searching
    }

    /**
     * Reached from decodeObject for implicit tag numbers 3 and 4 when the item is constructed; a
     * subclass must override this to accept that encoding.
     */
    open fun implicitConstructedEncoding(constructed: TlvConstructed): TlvItem {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    /**
     * Reached for implicit tag number 4 when the item is not constructed.
     */
    open fun implicitPrimitiveEncoding(primitive: PhotoSelectionViewModel): TlvItem {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    /**
     * Requires kind 8; the handle goes through AnalyticsCore.closeHandle before the handle's own
     * close.
     */
    open fun close() {
        val db = (value as AnalyticsCore).databaseHandle
        AnalyticsCore.closeHandle(db)
        db.close()
    }

    open fun logError(message: String) {
        logWith(LogLevel.ERROR, message)
    }

    abstract fun logWith(level: LogLevel, message: String)

    abstract fun log(level: Severity, message: String)

    /**
     * value must be a Class here; an item that is not an instance of it throws, with the item's
     * class name in the message.
     */
    open fun checkType(`object`: TlvItem) {
        val cls = value as Class<*>
        if (!cls.isInstance(`object`)) {
            throw IllegalStateException("unexpected object: " + `object`.javaClass.name)
        }
    }

    open fun logInfo(message: String) {
        logWith(LogLevel.INFO, message)
    }

    /**
     * Logs when the threshold orders at or before level; when the threshold equals level,
     * compareTo returns 0, so the message is logged.
     */
    open fun logLevel(level: Severity, message: String) {
        if ((value as Severity).compareTo(level) <= 0) {
            log(level, message)
        }
    }

    /**
     * Checks that the tag is a context tag, then turns its node into a TlvItem. Explicit decoding
     * requires a constructed tag. Implicit decoding rejects tag number 1, rewraps tag number 3
     * according to its variant, sends tag number 4 to the hooks and type-checks anything else.
     * Every result passes the final checkType, so explicit and plain implicit items are checked
     * twice.
     */
    open fun decodeObject(tag: TlvTag, explicit: Boolean): TlvItem {
        var `object`: TlvItem

        UiHelpers.checkContextTag(tag)

        val tagNumber = tag.tagNumber
        val node = tag.node
        if (explicit) {
            if (!tag.isConstructed()) {
                throw IllegalStateException("object implicit - explicit expected.")
            }

            `object` = node.toTlvItem()
            checkType(`object`)
        } else {
            if (1 == tagNumber) {
                throw IllegalStateException("object explicit - implicit expected.")
            }

            `object` = node.toTlvItem()
            if (tagNumber == 3) {
                var tlv: TlvConstructed
                // Variant 0 wraps the item as TlvDefinite, variant 1 as TlvIndefinite and any
                // other variant as TlvPrimitive; the last two reset cachedLength to -1.
                when (tag.variant) {
                    0 -> {
                        tlv = TlvDefinite(`object`)
                    }
                    1 -> {
                        tlv = TlvIndefinite(`object`)
                        tlv.cachedLength = -1
                    }
                    else -> {
                        val item = TlvPrimitive(`object`)
                        item.cachedLength = -1
                        tlv = item
                    }
                }
                `object` = implicitConstructedEncoding(tlv)
            } else if (tagNumber != 4) {
                checkType(`object`)
            } else if (`object` is TlvConstructed) {
                `object` = implicitConstructedEncoding(`object`)
            } else {
                `object` = implicitPrimitiveEncoding(`object` as PhotoSelectionViewModel)
            }
        }

        checkType(`object`)
        return `object`
    }
}
