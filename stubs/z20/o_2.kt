// Stand-in for a renamed Airship name (com.urbanairship, not served here): a time range in epoch
// milliseconds, either end open when null (app/util4/MiscUtils.kt's parseDateRange).
package z20

data class o_2(val start: Long?, val end: Long?)
