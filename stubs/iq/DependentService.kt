// Stand-in for a renamed dependency-injection library type (app/adapters/MultiTypeAdapter.kt): a
// service built on one dependency.
package iq

import vp.Dependency

class DependentService(@JvmField val dependency: Dependency)
