// Stand-in for the Adyen checkout SDK's remote data store (renamed; not served here): its service and
// the client key it sends.
package na

class r_2(val kind: Int, val service: dc.d_2, val clientKey: String)
