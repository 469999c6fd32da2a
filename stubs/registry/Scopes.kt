package registry

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/** Bridge for a renamed library name: Koin's root scope (its qualifier is "_root_"). */
object Scopes {
    val rootQualifier: Qualifier = StringQualifier("_root_")
}

/** Bridge for a renamed name: an entry of a registry of values by id (null when it holds none). */
class RegistryEntry(@JvmField val value: Any?)
