// Stand-in for a renamed dependency-injection library type (app/adapters/MultiTypeAdapter.kt
// implements it): provides an instance.
package kq

interface Provider {
    fun provide(): Any
}
