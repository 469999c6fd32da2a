// Bridge for an obfuscated helper name: s(version) tells whether the installed app's version
// (versionName of the application's package) is at least the given dotted version.
package com.google.android.gms.internal.measurement

import android.content.Context
import org.koin.core.context.GlobalContext

object z3_2 {
    @JvmStatic
    fun s(version: String): Boolean {
        val context = GlobalContext.get().get<Context>()
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return false
        return compareVersions(installed, version) >= 0
    }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val c = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** m() is the running Koin container (GlobalContext.get()). */
    @JvmStatic
    fun m(): org.koin.core.Koin = GlobalContext.get()

    /** p(connection) is Room's getTotalChangedRows(connection): the rows the last statement changed. */
    @JvmStatic
    fun p(connection: androidx.sqlite.SQLiteConnection): Int = androidx.room.util.getTotalChangedRows(connection)

    /** u(c) is Char.isWhitespace. */
    @JvmStatic
    fun u(c: Char): Boolean = c.isWhitespace()

    /** b(atRest) is the progress indicator a screen shows while its request runs (its state is not Initial). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(atRest: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) = app.runtime.callComposable(composer) {
        if (!atRest) androidx.compose.material3.CircularProgressIndicator()
    }

    /**
     * e(tabs, selected, onTabClicked) is a collection group's tab row: its tabs in a row that scrolls
     * (app/collection/group/GroupScreenLambda.kt kind 1 adds them); a tab's click hands its name on.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun e(tabs: List<String>, selected: String, onTabClicked: (String) -> Unit) {
        val listState = androidx.compose.foundation.lazy.rememberLazyListState()
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        androidx.compose.foundation.lazy.LazyRow(state = listState) {
            app.collection.group.GroupScreenLambda(tabs, selected, scope, listState, onTabClicked, 1).invoke(this)
        }
    }

    /** f(label, selected, onClick) is a tab of a tab row (a collection group's tabs): its label, marked when selected. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(label: String, selected: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.runtime.callComposable(composer) {
            androidx.compose.material3.Tab(selected, onClick, text = { androidx.compose.material3.Text(label) })
        }
}
