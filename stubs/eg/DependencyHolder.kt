// Stand-in for a renamed dependency-injection library type (app/adapters/MultiTypeAdapter.kt): holds
// the dependency a service is built on.
package eg

class DependencyHolder(@JvmField val value: Any?)
