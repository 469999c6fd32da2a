// Stand-in for the Airship SDK's automation (not served here): a schedule's days-of-week condition
// (i1_2) with its time range (u0, hours and minutes) and time zone (f1_2, the zone kinds of h20 that
// com/bumptech/glide/d_2.kt's m reads), under their obfuscated names, as com/bumptech/glide/f_2.kt's s
// parses them.
package app.modes

class i1_2(@JvmField val daysOfWeek: List<Int>, @JvmField val timeRange: u0?, @JvmField val timeZone: f1_2?)

class u0(
    @JvmField val startHour: Int,
    @JvmField val startMinute: Int,
    @JvmField val endHour: Int,
    @JvmField val endMinute: Int,
)

typealias f1_2 = h20.f1_2
