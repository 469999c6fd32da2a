// Bridge for renamed OkHttp internals: the cookie-date token patterns (OkHttp's Cookie keeps its own
// private) that app/util3/AppHelpers.kt's parseHttpDate matches each date token against: j the year,
// k the month name (its index in the pattern text, divided by 4, is the month number), l the day of
// the month, m the time.
package d60

import java.util.regex.Pattern

object q_2 {
    @JvmField val j: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")
    @JvmField val k: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    @JvmField val l: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")
    @JvmField val m: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
}
