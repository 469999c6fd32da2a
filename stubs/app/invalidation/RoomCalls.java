package app.invalidation;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Bridge: Room's getCoroutineContext in its compiled form (app.invalidation's roomCoroutineContext). */
final class RoomCalls {
    private RoomCalls() {
    }

    static Object coroutineContext(RoomDatabase db, boolean inTransaction, Continuation<? super CoroutineContext> continuation) {
        return DBUtil.getCoroutineContext(db, inTransaction, continuation);
    }
}
