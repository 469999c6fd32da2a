/*
 * Keeps a cart profile in an in-memory state flow and writes flag values into the session store's
 * database. awaitReady runs a read-only query and, when that query returns true, writes a default
 * SessionRecord. setVisible, setEnabled and hasSavedFirstColor call awaitReady first, so their
 * database access finds that record. The title methods read and replace the held commerceId, and
 * fetchDashboardData resets the state to null. Each database access casts the store to
 * SessionStoreImpl, so the controller requires that implementation.
 */
package app.session5

import app.commerce.UserProfile as CartState
import app.flags.FlagWrite
import app.insert.StoreWrite
import app.query.StoreQuery
import app.record.SessionRecord
import app.repository.CartRepository
import app.store.Session
import app.store.SessionStore
import app.store.SessionStoreImpl
import com.bumptech.glide.f_2
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class SessionController(
    private val store: SessionStore,
    private val session: Session
) : CartRepository {

    /**
     * Starts as null, so getTitle returns an empty string until setTitle or updateState has run.
     */
    override val state = MutableStateFlow<CartState?>(null)

    override suspend fun awaitReady() {
        // A read-only check decides whether a default record has to be written.
        val shouldInsert = f_2.C((store as SessionStoreImpl).database, true, false, StoreQuery(29)) as Boolean
        if (shouldInsert) {
            val record = SessionRecord()
            val storeImpl = store as SessionStoreImpl
            f_2.C(storeImpl.database, false, true, StoreWrite(17, storeImpl, record))
        }
    }

    override fun getTitle(): String = state.value?.commerceId ?: ""

    override suspend fun setTitle(value: String) {
        val current = state.value
        // With no state yet, a fresh CartState carrying only this id is built; otherwise the held
        // state is copied through withCommerceId.
        val newState = current?.let { it.withCommerceId(value) } ?: CartState(commerceId = value)
        withContext(Dispatchers.IO) {
            state.value = newState
        }
    }

    override suspend fun updateState(newState: CartState) {
        val current = state.value
        val preservedTitle = current?.commerceId
        // If the held id is "c1", the incoming state is stored with "c1" whatever id it carried;
        // if the held id is null, empty or whitespace, the incoming state is stored as given.
        val nextState = if (preservedTitle != null && !preservedTitle.isBlank()) {
            newState.withCommerceId(preservedTitle)
        } else {
            newState
        }
        withContext(Dispatchers.IO) {
            state.value = nextState
        }
    }

    override suspend fun setVisible(visible: Boolean) {
        awaitReady()
        f_2.C((store as SessionStoreImpl).database, false, true, FlagWrite(visible, 2))
    }

    override suspend fun setEnabled(enabled: Boolean) {
        awaitReady()
        f_2.C((store as SessionStoreImpl).database, false, true, FlagWrite(enabled, 4))
    }

    override suspend fun hasSavedFirstColor(): Boolean {
        awaitReady()
        // Reads isEnabled from the first User row; with no rows step() is false, so the result is
        // false.
        return f_2.C((store as SessionStoreImpl).database, true, false) { connection: SQLiteConnection ->
            connection.prepare("SELECT `isEnabled` FROM `User` LIMIT 1").use { it.step() && it.getBoolean(0) }
        }
    }

    /** The user's store, as the QA dashboard's first-colour read names it. */
    val dao: SessionStore get() = store

    /** The commerce profile id, as getTitle() gives it. */
    @get:JvmName("title")
    val title: String get() = getTitle()

    /** Keeps the commerce profile id the commerce service gave. */
    suspend fun saveTitle(value: String) = setTitle(value)

    /** Forgets the profile on sign-out. */
    override suspend fun fetchDashboardData() {
        // After this, getTitle returns "" and the next setTitle starts from a new CartState.
        withContext(Dispatchers.IO) {
            state.value = null
        }
    }
}
