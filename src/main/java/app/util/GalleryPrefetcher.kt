package app.util

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * A barcode writer picked by [kind]; kind 6 writes QR codes (the account screen's Paint Perks code),
 * through ZXing's QR code writer.
 */
class GalleryPrefetcher(private val kind: Int) {
    fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?,
    ): BitMatrix {
        require(kind == 6) { "no barcode writer of kind $kind" }
        return QRCodeWriter().encode(contents, format, width, height, hints)
    }
}
