// Stand-in for the Airship SDK's layout background (not served here): its colour, null for none.
package app.widget

class BackgroundSpec(@JvmField val color: Int?)
