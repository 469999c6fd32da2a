package com.google.android.gms.internal.measurement

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Bridge for an obfuscated name: Room's statement helpers; i(statement, name) is getColumnIndexOrThrow. */
object b4_2 {
    @JvmStatic
    fun i(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
