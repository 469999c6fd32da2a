// Stand-in for a renamed library name (the transition listener a merged holder's transition callbacks take; the library is not identified), written from app/holder/TaggedHolder.kt's calls.
package app.animation

/** The listener a transition's begin and end are reported with. */
interface AnimationListener
