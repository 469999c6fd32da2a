package com.google.android.gms.internal.measurement

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Bridge for an obfuscated name: Room's statement helpers; i(statement, name) is getColumnIndexOrThrow.
 * s(context) is the Airship runtime config a push is processed with (app/core2/ServiceHelper.kt): the
 * options of the last take-off, null before it.
 */
object b4_2 {
    @JvmStatic
    fun i(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun s(@Suppress("UNUSED_PARAMETER") context: android.content.Context): com.urbanairship.AirshipConfigOptions? =
        com.urbanairship.Airship.configOptions
}
