package instances

import org.koin.core.instance.SingleInstanceFactory

/** Bridge for a renamed library name: Koin's single (one instance, made on first request). */
typealias SingletonProvider<T> = SingleInstanceFactory<T>
