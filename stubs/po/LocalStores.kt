// Stand-in for the Adyen checkout SDK's local analytics store (renamed; not served here).
package po

class b(val kind: Int)
