// Bridge for an obfuscated helper name: h(json, field) reads one field of a JSON object text.
package com.bumptech.glide

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.sqlite.execSQL
import org.json.JSONException
import org.json.JSONObject

/**
 * Also the base of the screen-state types that stand under this name (app.navigation's IdleState,
 * ReadyState, ErrorState, NamedScreen), r(result) is kotlin's Result.throwOnFailure, and e(onShow, onHide)
 * lets a screen's footer buttons give way to the soft keyboard (the checkout's PaymentScreen).
 */
open class c_2 {
    companion object {
        /** The field's value as text, or null when the text is no JSON object or lacks the field. */
        @JvmStatic
        fun h(json: String?, field: String): String? {
            if (json == null) return null
            return try {
                JSONObject(json).opt(field)?.toString()
            } catch (e: JSONException) {
                null
            }
        }

        /** The failed outcome of a step that threw [error] (kotlin's createFailure). */
        @JvmStatic
        fun f(error: Throwable): Any = outcomes.FailureBox(error)

        /** Rethrows the failure a coroutine was resumed with. */
        @JvmStatic
        fun r(result: Any?) {
            Result.success(result).getOrThrow()
        }

        /** Calls onHide while the soft keyboard is open and onShow once it is closed. */
        @OptIn(ExperimentalLayoutApi::class)
        @JvmStatic
        @Composable
        fun e(onShow: () -> Unit, onHide: () -> Unit) {
            val keyboardOpen = WindowInsets.isImeVisible
            LaunchedEffect(keyboardOpen) { if (keyboardOpen) onHide() else onShow() }
        }

        /** Runs one SQL statement on the connection (androidx.sqlite's execSQL). */
        @JvmStatic
        fun g(connection: androidx.sqlite.SQLiteConnection, sql: String) = connection.execSQL(sql)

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

        /** The Android autofill hints of a Compose content type (d_2.kt's w), or null for one it doesn't name. */
        @JvmStatic
        fun k(contentType: androidx.compose.ui.autofill.ContentType): Array<String>? = when (contentType) {
            androidx.compose.ui.autofill.ContentType.Password -> arrayOf(android.view.View.AUTOFILL_HINT_PASSWORD)
            androidx.compose.ui.autofill.ContentType.Username -> arrayOf(android.view.View.AUTOFILL_HINT_USERNAME)
            androidx.compose.ui.autofill.ContentType.EmailAddress -> arrayOf(android.view.View.AUTOFILL_HINT_EMAIL_ADDRESS)
            androidx.compose.ui.autofill.ContentType.PostalAddress -> arrayOf(android.view.View.AUTOFILL_HINT_POSTAL_ADDRESS)
            androidx.compose.ui.autofill.ContentType.PostalCode -> arrayOf(android.view.View.AUTOFILL_HINT_POSTAL_CODE)
            androidx.compose.ui.autofill.ContentType.CreditCardNumber -> arrayOf(android.view.View.AUTOFILL_HINT_CREDIT_CARD_NUMBER)
            else -> null
        }

        /** The call a form's text field makes as it is drawn, with nothing given: it has nothing to do. */
        @JvmStatic
        fun a(first: Any?, second: Any?, third: Any?) = Unit
    }
}
