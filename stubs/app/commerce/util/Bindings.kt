package app.commerce.util

/** Bridges for renamed library names: Koin's factory (a new instance each request) and single instance factories. */
typealias FactoryBinding<T> = org.koin.core.instance.FactoryInstanceFactory<T>

typealias SingletonBinding<T> = org.koin.core.instance.SingleInstanceFactory<T>
