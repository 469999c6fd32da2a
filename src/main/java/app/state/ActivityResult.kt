/*
 * Holds the request code, result code and optional intent data of one activity result.
 */
package app.state

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
