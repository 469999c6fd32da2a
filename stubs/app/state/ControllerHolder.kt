// Stand-in for an install-referrer SDK's controller holder (not served here), written from app/holder/TaggedHolder.kt's calls.
package app.state

/** Holds the controller a step finishes. */
class ControllerHolder(@JvmField val controller: Any?)
