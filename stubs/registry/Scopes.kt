package registry

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/** Bridge for a renamed library name: Koin's root scope (its qualifier is "_root_"). */
object Scopes {
    val rootQualifier: Qualifier = StringQualifier("_root_")
}
