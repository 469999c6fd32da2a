// Stand-in for the Airship SDK's SMS number check (renamed): the number's digits, without the
// country's own code, within the length bounds (bounds.u0 to bounds.v0).
package phone

import validators.RegionCode

class PhoneCheck(val text: String, val region: RegionCode, val bounds: com.launchdarkly.sdk.android.l_2, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!text.all { it.isDigit() || it in "+-() ." }) return false
        val digits = text.filter { it.isDigit() }
        return digits.length in bounds.u0..bounds.v0
    }
}
