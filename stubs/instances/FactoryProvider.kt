package instances

import org.koin.core.instance.FactoryInstanceFactory

/** Bridge for a renamed library name: Koin's factory (a new instance on every request). */
typealias FactoryProvider<T> = FactoryInstanceFactory<T>
