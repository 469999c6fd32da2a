/*
 * Holds the account screen's state and derives two display values from it: a greeting string
 * resource from the day segment, and a QR code bitmap from the number when it is a ValidNumber.
 * Both are computed when an instance is built, so every copy() recomputes them, including encoding
 * the QR image again.
 */
package app.account3

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.StringRes
import app.user.session.DaySegment
import app.util.GalleryPrefetcher
import com.google.zxing.BarcodeFormat
import com.evdarex.diy.R

data class AccountState(
    val isAuthEnabled: Boolean,
    val isLoggedIn: Boolean,
    val userName: String,
    val prireVanNumber: ScopedWorker,
    val qrCodeIsVisible: Boolean,
    val daySegment: DaySegment,
    /** Whether the screen showing the account asks to be closed (the settings tab goes back). */
    val closeRequested: Boolean = false,
) {
    @get:StringRes
    val greetingRes = when (daySegment) {
        DaySegment.MORNING -> R.string.good_morning
        DaySegment.AFTERNOON -> R.string.good_afternoon
        DaySegment.NIGHT -> R.string.good_evening
        DaySegment.UNKNOWN -> {
            0
        }
    }

    /**
     * Encodes the number as a 1000 by 1000 QR_CODE matrix and paints each cell black or white, one
     * pixel at a time. Any other number state gives a null bitmap.
     */
    val qrCodeBitmap = if (prireVanNumber is ValidNumber) {
        val bitMatrix = GalleryPrefetcher(6).encode(
            prireVanNumber.number,
            BarcodeFormat.QR_CODE,
            1000,
            1000,
            null
        )
        val width: Int = bitMatrix.width
        val height: Int = bitMatrix.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    } else {
        null
    }
}
