package eventqueue

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The event queue: each event (CoroutineTask case 15) is stored in the "events" table with status
 * "0" until uploadTimerHandler's message 1 hands the queued payloads to uploader, which deletes the
 * rows it took.
 */
object AppLog {
    /** Set when a session starts; the first event of the session takes it. */
    @JvmField val isNewSession = AtomicBoolean(true)

    @JvmField var trackAdvertisingId = false

    @JvmField var contextRef = WeakReference<Context>(null)

    @JvmField var logger: Logger? = null

    /** Sends queued payloads; true when they were taken. With none set, events stay queued. */
    @JvmField var uploader: ((List<String>) -> Boolean)? = null

    private var session: SessionInfo? = null
    private var helper: EventDatabase? = null
    private val settings = Settings()

    val sessionInfo: SessionInfo? get() = session

    fun setSessionInfo(info: SessionInfo) {
        session = info
    }

    fun settings(): Settings = settings

    /** Opens the queue's database on the context given by contextRef, once. */
    @Synchronized
    fun prepare() {
        if (helper == null) helper = EventDatabase(contextRef.get()!!.applicationContext)
    }

    val databaseHelper: EventDatabase get() = helper!!

    val uploadTimerHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) { message ->
            if (message.what == 1) upload()
            true
        }
    }

    private fun upload() {
        val send = uploader ?: return
        val db = databaseHelper.writableDatabase
        val ids = mutableListOf<Long>()
        val payloads = mutableListOf<String>()
        db.query("events", arrayOf("id", "payload"), "status = ? ", arrayOf("0"), null, null, "id").use { cursor ->
            while (cursor.moveToNext()) {
                ids += cursor.getLong(0)
                payloads += cursor.getString(1)
            }
        }
        if (payloads.isNotEmpty() && send(payloads)) {
            for (id in ids) db.delete("events", "id = ?", arrayOf(id.toString()))
        }
    }

    fun interface Logger {
        fun logDebug(message: String)
    }

    /** The current session; its metadata goes into every event's identifiers. */
    data class SessionInfo(val metadata: Map<String, Any>? = null)

    /** uploadDelay: how long a queued event waits for more before the upload (milliseconds). */
    class Settings(val uploadDelay: Long = 30_000L)

    class EventDatabase(context: Context) : SQLiteOpenHelper(context, "event_queue.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, stream TEXT NOT NULL, " +
                    "payload TEXT NOT NULL, status INTEGER NOT NULL DEFAULT 0)",
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }
}
