// Stand-in for Airship's model of a layout's custom view (Airship's layout engine is not served here),
// written from app/images/ActionDispatcher.kt case 17: the name its handler is registered under.
package app.inapp

class CustomViewCallbacks(@JvmField val message: String)
