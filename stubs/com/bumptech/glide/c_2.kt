// Bridge for an obfuscated helper name: the first commit's Kotlin and Java callers call
// com/bumptech/glide/GeneralHelpers.kt's functions as c_2's members (a, e, f, g, h, j, k, p, r, t in the
// file's order); h, g, k, r and t hand on to them.
package com.bumptech.glide

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Also the base of the screen-state types that stand under this name (app.navigation's IdleState,
 * ReadyState, ErrorState, NamedScreen), r(result) is throwIfFailure, and e(onShow, onHide)
 * lets a screen's footer buttons give way to the soft keyboard (the checkout's PaymentScreen).
 */
open class c_2 {
    companion object {
        /** The field's value as text (findJsonStringValue), or null when there is no text. */
        @JvmStatic
        fun h(json: String?, field: String): String? = json?.let { findJsonStringValue(it, field) }

        /** The failed outcome of a step that threw [error] (kotlin's createFailure). */
        @JvmStatic
        fun f(error: Throwable): Any = outcomes.FailureBox(error)

        /** Rethrows the failure a coroutine was resumed with. */
        @JvmStatic
        fun r(result: Any?) = result.throwIfFailure()

        /** The dialog a failed sign-in request shows (mapAuthError). */
        @JvmStatic
        fun t(error: Throwable): messages.ErrorMessage? = error.mapAuthError()

        /** Calls onHide while the soft keyboard is open and onShow once it is closed. */
        @OptIn(ExperimentalLayoutApi::class)
        @JvmStatic
        @Composable
        fun e(onShow: () -> Unit, onHide: () -> Unit) {
            val keyboardOpen = WindowInsets.isImeVisible
            LaunchedEffect(keyboardOpen) { if (keyboardOpen) onHide() else onShow() }
        }

        /** Runs one SQL statement on the connection (executeStatement). */
        @JvmStatic
        fun g(connection: androidx.sqlite.SQLiteConnection, sql: String) = connection.executeStatement(sql)

        /** An automation schedule's time range ({"start_hour", "start_minute", "end_hour", "end_minute"}). */
        @JvmStatic
        fun j(json: json.JsonValue): app.modes.u0 {
            fun field(key: String) = (json.opt(key).unwrap() as? Number)?.toInt() ?: 0
            return app.modes.u0(field("start_hour"), field("start_minute"), field("end_hour"), field("end_minute"))
        }

        /**
         * A JSON matcher of com/bumptech/glide/d_2.kt's v (the Airship SDK's, not served here): the
         * object as given; a value that is no object throws JsonException.
         */
        @JvmStatic
        fun p(json: json.JsonValue): json.JsonValue =
            json.optObject() ?: throw com.urbanairship.json.JsonException("Unable to parse JsonMatcher: $json")

        /** The Android autofill hints of a Compose content type (d_2.kt's w): toStringArray. */
        @JvmStatic
        fun k(contentType: androidx.compose.ui.autofill.ContentType): Array<String>? = contentType.toStringArray()

        /** The call a form's text field makes as it is drawn, with nothing given: it has nothing to do. */
        @JvmStatic
        fun a(first: Any?, second: Any?, third: Any?) = Unit
    }
}
