package app.ixdanex

/**
 * The version number a version string holds, from its first digit on through digits and dots: "1.2.3"
 * in "v1.2.3-beta", "1.2." in "1.2."; null when it holds no digit.
 */
fun String.extractVersion(): String? = Regex("\\d[\\d.]*").find(this)?.value
