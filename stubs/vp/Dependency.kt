// Stand-in for a renamed dependency-injection library type (app/adapters/MultiTypeAdapter.kt): a
// dependency a service is built on.
package vp

interface Dependency
