package s10

/** Stand-in for the Airship SDK (not served here): its layout's pager state; l is the page shown. */
class y_2(@JvmField val l: Int)
