// Stand-in for the LaunchDarkly Android client (not served here): i0_2.c is the URL-safe base64
// SHA-256 hash under which a context's data is stored; a matches such a hash.
package com.launchdarkly.sdk.android

import android.util.Base64
import java.security.MessageDigest
import java.util.regex.Pattern

object i0_2 {
    @JvmField
    val a: Pattern = Pattern.compile("^[-_A-Za-z0-9]+=*$")

    @JvmStatic
    fun c(value: String): String = Base64.encodeToString(
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()),
        Base64.URL_SAFE or Base64.NO_WRAP,
    )
}
