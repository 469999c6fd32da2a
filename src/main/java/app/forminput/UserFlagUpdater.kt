/*
 * Builds a lambda chosen by kind. Kinds 0 and 1 are field checks that cast their argument to
 * String and return a Boolean decided by the enabled flag alone. Other kinds take a
 * SQLiteConnection and write enabled as 1 or 0 into one column of the user row whose id is 0,
 * returning Unit.
 */
package app.forminput

import androidx.sqlite.SQLiteConnection

fun UserFlagUpdater(enabled: Boolean, kind: Int): (Any?) -> Any? = when (kind) {
    // Only passes when the field is not required; the input itself is not looked at.
    0 -> { obj: Any? ->
        obj as String;
        !enabled || !"".isBlank()
    }

    1 -> { obj: Any? ->
        obj as String;
        !enabled || !"".isBlank()
    }

    2 -> { obj: Any? ->
        val params = if (enabled) 1 else 0
        val conn = obj as SQLiteConnection
        val statement = conn.prepare("UPDATE user SET hasSavedColor = ? WHERE id = 0")
        // The finally block closes the prepared statement even when binding or step throws.
        try {
            statement.bindLong(1, params.toLong())
            statement.step()
        } finally {
            statement.close()
        }
        Unit
    }

    3 -> { obj: Any? ->
        val params = if (enabled) 1 else 0
        val conn = obj as SQLiteConnection
        val statement = conn.prepare("UPDATE user SET hasSeenIntroCarousel = ? WHERE id = 0")
        try {
            statement.bindLong(1, params.toLong())
            statement.step()
        } finally {
            statement.close()
        }
        Unit
    }

    else -> { obj: Any? ->
        val params = if (enabled) 1 else 0
        val conn = obj as SQLiteConnection
        val statement = conn.prepare("UPDATE user SET hasSeenFirstSavedColorSnackbar = ? WHERE id = 0")
        try {
            statement.bindLong(1, params.toLong())
            statement.step()
        } finally {
            statement.close()
        }
        Unit
    }
}
