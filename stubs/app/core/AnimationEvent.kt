// Stand-in for a renamed animation library type (app/adapters/MultiTypeAdapter.kt's animation
// callbacks receive it): the animation an event is about.
package app.core

interface AnimationEvent
