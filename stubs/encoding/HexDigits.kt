// Bridge for a renamed Okio internal (private there): the value of one hexadecimal digit, as
// app/util5/AppUtils.kt's decodeHex reads it; anything else is rejected.
package encoding

object HexDigits {
    fun decodeDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
