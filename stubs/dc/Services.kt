// Stand-in for the Adyen checkout SDK's API service (renamed; not served here) over its HTTP client.
package dc

class d_2(val requestHandler: bb.h_2, val kind: Int)
