// Bridge for a renamed library name: SessionArgs is androidx.sqlite's open-helper configuration:
// the context, the database's name (sessionName), its callback (scope), whether it goes to the
// no-backup directory (first) and whether data may be lost on recovery (second).
package setup

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class SessionArgs(
    @JvmField val context: Context,
    @JvmField val sessionName: String?,
    @JvmField val scope: SupportSQLiteOpenHelper.Callback,
    @JvmField val first: Boolean = false,
    @JvmField val second: Boolean = false,
)
