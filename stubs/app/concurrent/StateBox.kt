// Stand-in for a renamed library type: a state number read and changed under its own lock.
package app.concurrent

class StateBox(initial: Int) {
    @get:Synchronized @set:Synchronized
    var value = initial
}
