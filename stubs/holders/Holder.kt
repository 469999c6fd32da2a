// Stand-in for a library holder of two parts (renamed in app/core2/ServiceHelper.kt): an input event's
// pointers and its platform event, or a client and its fallback.
package holders

class Holder(@JvmField val first: Any?, @JvmField val second: Any?)
